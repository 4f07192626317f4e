/*
 * Holds one rule record with a key, a field and up to three values; only paramValue3 and remark
 * are nullable, so callers must null-check those two.
 */
package com.gallerel.daonerbao.beans

data class CloudPayRuleData(
        val createTime: String,
        val id: String,
        val orgNo: String,
        val paramField: String,
        val paramKey: String,
        val paramValue1: String,
        val paramValue2: String,
        val paramValue3: String?,
        val updateTime: String,
        val remark: String?
)
