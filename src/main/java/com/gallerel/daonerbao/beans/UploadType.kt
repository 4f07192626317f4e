/*
 * Maps each upload category to a short string code, readable through either type or data.
 */
package com.gallerel.daonerbao.beans

enum class UploadType(val type:String) {
    IDFRONT("00"),IDBACK("30"),HAND("33"),CASHIER("i2"),STOREIN("42"),STOREOUT("34"),
    BANK("35"),EMPOWER("35"),LICENSE("19");

    val data: String
        get() = type
}
