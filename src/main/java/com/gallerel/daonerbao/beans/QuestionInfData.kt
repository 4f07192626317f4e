package com.gallerel.daonerbao.beans

// 问题详情数据
data class QuestionInfData(
    val problemTitle: String,
    val problemContent: String,
    val htmlUrl: String
)
