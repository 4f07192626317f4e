/*
 * Trade row whose isSelect, the only var, defaults to false and still counts in equals and
 * hashCode.
 */
package com.gallerel.daonerbao.beans

data class CTATestBean(
    val createTime: String,
    val localDate: String,
    val localTime: String,
    val tradeAmount: Double,
    val transType: String,
    val transTypeDesc: String,
    val payOrderId: String,
    var isSelect: Boolean = false
)
