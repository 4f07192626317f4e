package com.gallerel.daonerbao.beans

/**
 * @描述 终端配置信息
 */
data class Terminal(val createTime: String,
               val merchantCode: String,
               val snCode: String,
               val terminalCode: String) {
}
