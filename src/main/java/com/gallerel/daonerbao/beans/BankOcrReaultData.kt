/*
 * Immutable card OCR result in which only bankInfo and cardNo are nullable; all other fields are
 * required.
 */
package com.gallerel.daonerbao.beans

data class BankOcrReaultData(
    val bankInfo: String?,
    val cardName: String,
    val cardNo: String?,
    val cardType: String,
    val quality: String,
    val recordId: String,
    val validDate: String,
    val warnInfos: String
)
