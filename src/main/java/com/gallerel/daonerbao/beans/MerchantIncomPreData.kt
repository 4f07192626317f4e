/*
 * Holds one merchant's legal person identity record, which is never changed once built. It keeps
 * the name and ID number, each in plain and masked form, along with the address, the ID validity
 * dates and the ID card and face images with their URLs. It also keeps the status and remark of
 * each face, OCR, risk and manual review check.
 */
package com.gallerel.daonerbao.beans

/**
 * Every value is a String, dates and statuses included. Only legalPersonName, both Mask fields,
 * legalIdcardNo, realNameStatus, crpAboveImg, riskStatus and createTime may be null. As a data
 * class it compares, copies and prints by every field.
 */
data class MerchantIncomPreData(val userId:String,
                                val legalPersonName:String?,
                                val legalPersonNameMask:String?,//法人姓名
                                val legalIdcardNo:String?,
                                val legalIdcardNoMask:String?,
                                val realNameStatus:String?,//实名状态
                                val faceOrderId:String,//脸部识别订单号
                                val legalPersonAddress:String,//法人地址 String 是
                                val pidBeginDate:String,//证件有效期开始时间 String 是
                                val pidEndDate:String,//证件有效期结束时间 String 是
                                val crpAboveImg:String?,
                                val crpAboveImgUrl:String,
                                val crpBelowImg:String,
                                val crpBelowImgUrl:String,
                                val holdIdCardImg:String,
                                val holdIdCardImgUrl:String,
                                val faceImg:String,
                                val riskStatus:String?,
                                val faceIdAuthStatus:String,
                                val faceIdAuthRemark:String,
                                val idCardOcrStatus:String,
                                val idCardOcrRemark:String,
                                val idCardCheckStatus:String,
                                val auditId:String,

                                val createTime:String?,
                                val updateTime:String,
                                val manualViewRemark:String)
