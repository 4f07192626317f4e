package com.gallerel.daonerbao.beans

// 问题列表 Item
data class QuestionItemData(
    val problemTitle: String,
    val skipType: String,
    val id: Long
)
