package com.gallerel.daonerbao.beans

// 问题分类数据
data class QuestionTypeData(
    var isSelect: Boolean = false,
    val id: Long,
    val typeInfo: String,
)
