package com.gallerel.daonerbao.beans

/**
 * Only merchantCode is nullable, so readers of it must handle null; every other field is declared
 * non-null. Phone, legal person name and ID number each come as a raw and a masked value. The
 * generated toString includes every property, raw values among them.
 */
data class MerInfoByIdData (
    val merchantName: String,//商户名称
    val merchantPhone: String,
    val merchantPhoneMask: String,
    val legalPersonName: String,
    val legalPersonNameMask: String,
    val legalAddress: String,

    val agtMercId: String,//代理商商户号	String
    val legalIdcardNo: String,//法人身份证+脱敏
    val legalIdcardNoMask: String,
    val bussinessLicenseNo: String,//营业执照编号	String
    val bizRegStartTime: String,//营业执照有效期	String
    val bizRegEndTime: String,
    val provincesCitis: String,//省市id	String
    val provCode: String,//省
    val cityCode: String,//城市
    val businessAddress: String,//地址
    val registType: String,//注册类型id
    val mercType: String,//商户类型id	String
    val settleType: String,//结算类型id	String
    val servicePhone: String,//客服电话	String
    val mercShortName: String,//商户简称	String
    val pidBeginDate: String,//开户许可证有效期	String
    val pidEndDate: String,
    val licenseType: String,//营业执照类型
    val merchantCode: String?,//商户号
    val auditStatus: String,//审核状态
    val mercViewStatus: String,
    val status: String,//状态
    val userId: String,//用户id	String
    val activationDate: String,//激活日期	String
    val activeStatus: String,//激活状态	String
    val lastTransDate: String,//最后交易日期	String
    val usageStatus: String,//中间状态	String
    val channelMercCode: String,//渠道商户号	String
    val userScanSnCode: String,//扫码设备序列号	String
    val needAdditionalModify: String,//是否需要补充修改	String
    val cupsReportRemark: String,//银联审核补充修改备注	String
    val addBizMerFlag: String,//是否添加商户关系	String
    val createTime: String//创建时间	String
)
