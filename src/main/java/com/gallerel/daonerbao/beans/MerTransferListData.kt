/*
 * Holds one transfer entry's organization, channel and merchant codes and names plus a status;
 * only desc may be null.
 */
package com.gallerel.daonerbao.beans

data class MerTransferListData(
    val orgCode: String,
    val orgName: String,
    val channelId: String,
    val channelName: String,
    val merchantCode: String,
    val merchantName: String,
    val status: String,
    val desc: String?
)
