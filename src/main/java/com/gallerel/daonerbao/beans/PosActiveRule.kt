/*
 * Pairs activity rule text with a warning that may be null.
 */
package com.gallerel.daonerbao.beans

data class PosActiveRule(
    val rule_info: String,//活动描述
    val warn_info: String?
)
