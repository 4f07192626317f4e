package com.gallerel.daonerbao.beans

/**
 * Pos 机活动详情
 */
data class PosActiveDetailData(
    val activityEndAt: String,
    val activityRemark: String?,
    val settleRemark: String?,
    val activityStartAt: String,
    val activityStatus: String,
    val merchantCode: String,
    val settleStatus: String,
    val reachDetails: MutableList<ReachDetail>,
    val reachPayForMerchant: String,
    val reachStage: String,
    val ruleInfo: String,
    val bannerUrl: String,
    val reachId: String,
    val settleBtnTip: String,
    val tolTransQuantity: String,
)
