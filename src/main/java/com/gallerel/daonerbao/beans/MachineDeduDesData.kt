/*
 * Only displayFlag, merchantCode and snCode are required; the other five string fields accept
 * null, so readers must check them.
 */
package com.gallerel.daonerbao.beans

data class MachineDeduDesData(
    val activationDate: String?,
    val displayFlag: String,
    val merchantCode: String,
    val remark: String?,
    val simBillDate: String?,
    val simIccid: String?,
    val simImei: String?,
    val snCode: String
)
