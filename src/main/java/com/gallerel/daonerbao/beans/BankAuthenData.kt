package com.gallerel.daonerbao.beans

/**
 * Result of cardAuth: authStatus "0" is success; authRetMsg says why not.
 */
data class BankAuthenData(
    val authStatus: String?,
    val authRetMsg: String?
)
