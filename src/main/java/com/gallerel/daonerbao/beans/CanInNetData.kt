/*
 * Bundles registration state and organization fields with a nested list of
 * CanInNetBankCardNoMaskData entries.
 */
package com.gallerel.daonerbao.beans

data class CanInNetData(
        val regState: String,
        val orgCode: String,
        val orgName: String,
        val logoImg: String,
        val channelMerInfo: List<CanInNetBankCardNoMaskData>
)
