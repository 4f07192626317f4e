/*
 * Has the same twelve non-null string fields, in the same order, as IDOCRBackResultData, but is a
 * separate type, so the two never compare equal.
 */
package com.gallerel.daonerbao.beans

data class IDOCRFrontResultData(
    val address: String,
    val authority: String,
    val birth: String,
    val borderCodeValue: String,
    val idNum: String,
    val name: String,
    val nation: String,
    val quality: String,
    val recordId: String,
    val sex: String,
    val validDate: String,
    val warnInfos: String
)
