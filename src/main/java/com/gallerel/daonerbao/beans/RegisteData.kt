/*
 * Holds one account's ids, timestamps, token, password, role and contact details as an immutable
 * data class.
 */
package com.gallerel.daonerbao.beans

/**
 * Five String properties are nullable and must be null-checked before use; isBlack is kept as a
 * string flag rather than a Boolean.
 */
data class RegisteData(val createTime: Long,
                       val id: Long,
                       val isBlack: String, //是否是黑名单账号：0:不是 1：是
                       val orgNo: String,
                       val serviceTel: String?,
                       val token: String,
                       val updateTime: Long,
                       val userPhone: String?,
                       val userPwd: String,
                       val messageNum: String?,
                       val showServiceTel: String?,
                       val serviceTime: String?,
                       val userRole: String
)
