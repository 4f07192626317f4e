/*
 * Holds one merchant's record as immutable values: identity and legal-person details, region and
 * MCC codes, several status flags kept as plain strings, a default settlement bank account, and
 * lists of rates and terminals. Nullable fields may be absent; non-null ones must be supplied on
 * construction.
 */
package com.gallerel.daonerbao.beans

/**
 * As a data class, equality, hashCode, copy and toString cover every constructor property,
 * including the nested bank info and both lists. Each masked field is stored separately from its
 * full counterpart, and nothing here derives one from the other.
 */
data class MerchantInfoData(
    val activationDate: String,
    val activeStatus: String?,
    val auditStatus: String,
    val businessAddress: String,
    val certificType: String,
    val cityCode: String,
    val userScanSnCode:String?,
    val needAdditionalModify: String?,
    /**扫码二级商户开通状态
     */
    val addBizMerFlag: String?,
    /**
     * 报备状态
     */
    val cupsStatus: String?,
    /**
     * 报备拒绝原因
     */
    val cupsReportRemark: String?,
    /**是否申请二维码商户资料**/
    val qrTermApply: String,
    val additionalModifyConfig: List<AdditionalModifyData>?,
    val defaultMerchantSettle: MerchantBankInfo,
    val legalIdcardNo: String,
    val legalIdcardNoMask: String,
    val legalPersonNameMask: String?,
    val merchantPhoneMask: String,
    val legalPersonName: String,
    /**
     * 商户结算方式
     */
    val settleType: String?,
    /**
     * mcc码
     */
    val mccCode: String,
    val mccCodeDesc: String?,
    val mercViewStatus: String,
    val merchantCode: String,
    val channelMercCode: String?,
    /**
     *  商户类型
     */
    val mercType: String?,
    val hasCardAuthRecord: String?,
    val mercTypeDesc: String?,
    val merchantName: String?,
    val merchantPhone: String,
    val hasDepositReachInfo: String?,
    val orgCode: String,
    val provCode: String,
    val rates: List<Rates>,
    val terminals: List<Terminal>
)
