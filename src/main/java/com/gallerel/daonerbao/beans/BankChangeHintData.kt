/*
 * Immutable record holding an orgNo with one parameter's key, field and value.
 */
package com.gallerel.daonerbao.beans

data class BankChangeHintData(
    val createTime: String,
    val id: String,
    val orgNo: String,
    val paramField: String,
    val paramKey: String,
    val paramValue1: String,
    val updateTime: String
)
