/*
 * Holds a merchant's bank account details as strings, with accountName and bankCardNo each paired
 * with a Mask field; every field is non-null, so every value must be present at construction.
 */
package com.gallerel.daonerbao.beans

data class MerchantBankInfo(
    val accountName: String,
    val accountNameMask: String,
    val accountType: String,
    val bankCardNo: String,
    val bankCardNoMask: String,
    val bankName: String,
    val createTime: String,
    val defaultSett: String,
    val legalPersonIsSett: String,
    val merchantCode: String,
    val openAccountAddress: String,
    val updateTime: String
)
