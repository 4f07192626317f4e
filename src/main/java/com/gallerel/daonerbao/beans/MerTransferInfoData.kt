/*
 * Wraps a non-null list of MerTransferListData, which may be empty, together with a non-null
 * string flag.
 */
package com.gallerel.daonerbao.beans

data class MerTransferInfoData(
    val recordDataList: List<MerTransferListData>,
    val isTurnMerFlag: String
)
