package com.gallerel.daonerbao.beans

/**
 * One bank card authentication record of the card list. Names and card numbers come masked;
 * cardOwnerType "0" marks the user's own card, any other value (or none) another person's.
 */
data class RecordData(
    val bankName: String,
    val bankCardNoMask: String,
    val personNameMask: String,
    val cardOwnerType: String?
)
