/*
 * Holds one back-side result as twelve non-null strings; being a data class, it gets value
 * equality, copy and componentN in the declared order.
 */
package com.gallerel.daonerbao.beans

data class IDOCRBackResultData(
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
