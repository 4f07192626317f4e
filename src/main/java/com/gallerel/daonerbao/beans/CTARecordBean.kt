/*
 * Immutable settlement batch record; settleAmount and tradeAmount are Doubles, while transCount is
 * a String.
 */
package com.gallerel.daonerbao.beans

data class CTARecordBean(
    val settleBatchId: String,
    val settleState: String,
    val settleStateDesc: String,
    val transCount: String,
    val createTime: String,
    val settleAmount: Double,
    val tradeAmount: Double
)
