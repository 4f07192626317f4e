/*
 * Groups string values where only token and phone are required; every other field has a default,
 * so callers can name just the ones they set.
 */
package com.gallerel.daonerbao.beans

data class WebPostData(
    val token: String,
    val phone: String,
    val userId: String = "",
    val nativeSource: String = "",
    val merchantCode: String = "",
    val navBarHeight: String = "44",
    val backApp: String = "",
    val SYS_ORG_CODE: String = "",
    val ORG_CODE: String = "",
    val DH_SOURCE: String = "",
    val SM2_PRIVATE_KEY: String = "",
    val SM2_PUBLICK_KEY: String = "",
    val OUT_CHANNEL: String = "",
    val NODE_ENV: String = "",
    val supportNativeScan: String = "N",
    val nativePlatform: String = "") {
}
