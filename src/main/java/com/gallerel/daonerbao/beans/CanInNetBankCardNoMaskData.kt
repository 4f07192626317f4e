/*
 * Immutable value holding one masked bank card number, compared by content.
 */
package com.gallerel.daonerbao.beans

data class CanInNetBankCardNoMaskData(
        val bankCardNoMask: String
)
