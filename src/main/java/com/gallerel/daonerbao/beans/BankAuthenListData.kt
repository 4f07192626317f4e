package com.gallerel.daonerbao.beans

/**
 * The card list of queryCardAuthRecordListByUserId.
 */
data class BankAuthenListData(
    val recordDataList: List<RecordData>
)
