/*
 * Carries only the real-name status, as a non-null String.
 */
package com.gallerel.daonerbao.beans

data class MerchantIncomingData(val realNameStatus:String)//实名状态
