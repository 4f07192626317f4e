/*
 * Holds three strings, of which only silentFlag is required; faceIdType and silentDay may be null.
 */
package com.gallerel.daonerbao.beans

data class YYSHData(
    val faceIdType: String?,
    val silentFlag: String,
    val silentDay: String?)
{


}
