/*
 * Holds one message; isRead alone is mutable, letting read state change in place.
 */
package com.gallerel.daonerbao.beans

data class MessageData(
    val content: String,
    val createTime: Long,
    val id: Long,
    val isOnline: String,
    var isRead: String,
    val posManId: String,
    val title: String,
    val updateTime: Long,
    val userId: Long
)
