package com.gallerel.daonerbao.beans

// 二维码终端数据
data class QRTerminalData(
    var isSelect: Boolean = false,
    val merchantName: String?,      // 商户门店
    val status: String?,    // 状态
    val cupsTerminalCode: String,  // 终端号
    val cupsMerCode: String,     // 商户号
    val terminalType: String?,            // 终端类型
)
