package com.gallerel.daonerbao.beans

// 交易返回数据
data class PurchaseOrderData(
    val acquiringBank: String?, // 收单机构
    val authNo: String?,        // 授权号
    val batchNo: String?,        // 批次号
    val dateTime: String?,       // 交易时间
    val maskCardNo: String?,     // 交易卡号
    val merchantCode: String,  // 商户号
    val merchantName: String,  // 交易门店
    val operatorNo: String,    // 操作员号
    val payOrderId: String,      // 系统订单号
    val refNo: String?,          // 系统参考号
    val terminalCode: String?,  // 终端号
    val issuingBank: String?, // 发卡机构
    val tradeAmount: Double?,     // 金额
    val transType: String,         // 交易类型
    val transTypeDesc:String?,//交易类型描述
    val signImgUrl:String?,//签名图片的路径
    val voucherNo:String?
)
