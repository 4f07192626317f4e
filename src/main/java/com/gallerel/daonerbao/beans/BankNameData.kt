/*
 * Immutable card-bin record in which only bankName and cardAttr may be null.
 */
package com.gallerel.daonerbao.beans

data class BankNameData(
    val bankName: String?,
    val cardAttr: String?,
    val cardBinPrefix: String,
    val cardLength: Int,
    val cardName: String,
    val createTime: String,
    val id: Long,
    val issInsCode: String
)
