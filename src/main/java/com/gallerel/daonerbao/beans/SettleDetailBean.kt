package com.gallerel.daonerbao.beans

/**
 * Unlike RegisteData, createTime here is a String rather than a Long; only tradeAmount is numeric.
 */
data class SettleDetailBean( val createTime: String ,    //创建时间
                        val localDate: String,      // 交易日期
                        val localTime: String, // 交易时间
                        val payOrderId: String, // 订单号
                        val transType: String,  // 交易类型:scan快捷性全民付 ，wxScan; 扫码，pos:pos交易
                        val transTypeDesc: String,  // 交易类型描述
                        val tradeAmount: Double // 交易金额：元
)
