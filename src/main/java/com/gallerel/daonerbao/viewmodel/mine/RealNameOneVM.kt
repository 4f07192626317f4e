/*
 * View model for a real-name and merchant onboarding flow. Each public method builds a request
 * with ApiRequests, passes its "sign" map and "body" to the matching RealNameOneModel call inside
 * launchRequest, and publishes the outcome on one of the LiveData fields below. Most success paths
 * turn the response into a typed bean by re-serializing it to JSON and parsing it with Gson. Error
 * paths show the exception message in a toast, and some also set a failure LiveData. The methods
 * do not depend on each other, so any order between steps is up to the observers that call them.
 */
package com.gallerel.daonerbao.viewmodel.mine

import androidx.lifecycle.MutableLiveData
import api.ApiRequests
import com.gallerel.daonerbao.beans.FaceBackData
import com.gallerel.daonerbao.beans.IDOCRBackResultData
import com.gallerel.daonerbao.beans.IDOCRFrontResultData
import com.gallerel.daonerbao.beans.ImgUploadData
import com.gallerel.daonerbao.beans.MerchantIncomPreData
import com.gallerel.daonerbao.beans.MerchantIncomingData
import com.gallerel.daonerbao.model.mine.RealNameOneModel
import com.gallerel.mybase.BaseViewModel
import com.gallerel.mybase.retrofit.ReturnModel
import com.gallerel.mybase.retrofit.ReturnModelTwo
import com.google.gson.Gson
import kotlinx.coroutines.delay
import okhttp3.RequestBody
import util.JsonUtil
import util.ToastUtil

/**
 * Holds no request state of its own; every result is handed to the UI only through the LiveData
 * fields.
 */
class RealNameOneVM(private val model: RealNameOneModel):BaseViewModel() {

    /**
     * Success LiveData are paired with failure flags: frontResult with frontFailed, backResult
     * with backFailed, and imgPath with imgUploadFailed.
     */
    var frontResult = MutableLiveData<IDOCRFrontResultData>()
    var backResult = MutableLiveData<IDOCRBackResultData>()
    /**
     * frontFailed, backFailed and imgUploadFailed are only ever set to true, so observers react to
     * each new emission rather than to the value itself.
     */
    var frontFailed = MutableLiveData<Boolean>()
    var backFailed = MutableLiveData<Boolean>()
    var personJudged = MutableLiveData<Boolean>()
    var imgPath = MutableLiveData<String>()
    var imgUploadFailed = MutableLiveData<Boolean>()
    var faceData = MutableLiveData<FaceBackData>()
    /**
     * Only ever set to false, on failure; a successful face id arrives through faceData instead.
     */
    var faceIdFetched = MutableLiveData<Boolean>()
    var merchantIncoming = MutableLiveData<MerchantIncomingData>()
    var merchantPreInfo = MutableLiveData<MerchantIncomPreData>()
    val delayFinished = MutableLiveData<Boolean>()

    /**
     * 商户入驻
     */
    fun applyMerchantIncoming(
        token: String,
        faceOrderId: String,
        legalPersonName: String,
        legalPersonAddress: String,
        legalIdcardNo: String,
        pidBeginDate: String,
        pidEndDate: String,
        crpAboveImg: String,
        crpBelowImg: String,
        holdIdCardImg: String
    ) {
        // Loading is switched off in both the success and the error lambda, so neither outcome
        // leaves the indicator showing.
        showLoading(true)
        // The built map is read by the keys "sign" and "body" and cast to Map<String, String> and
        // RequestBody; this pattern repeats in every method.
        val request = ApiRequests.instance.buildFaceAuthRequest(
            token, faceOrderId, legalPersonName, legalPersonAddress, legalIdcardNo, pidBeginDate, pidEndDate, crpAboveImg, crpBelowImg, holdIdCardImg,
        )
        launchRequest({
            val returnModel = model.merchantIncoming(request["sign"] as Map<String, String>, request["body"] as RequestBody)
            // resultData is written back to JSON so Gson can read it into the typed
            // MerchantIncomingData class.
            val resultDataMapStr = JsonUtil.toJson(returnModel.resultData)
            val res = Gson().fromJson<MerchantIncomingData>(resultDataMapStr, MerchantIncomingData::class.java )
            // The indicator is hidden before the value is posted, so observers run with loading
            // already off.
            showLoading(false)
            merchantIncoming.value = res
        }, {e->
            showLoading(false)
            ToastUtil.show(e.message.toString())
        })
    }

    /**
     * 延迟接口调用
     */
    fun delayBack2(time: Long){
        // Both branches set delayFinished to true, so observers get the signal whether the delay
        // completes or the block ends with an error.
        launchRequest({
            delay(time)
            delayFinished.value = true
        },{
            delayFinished.value = true
        })
    }

    /**
     * 获取人脸识别id
     */
    fun getFaceId(token: String, legalIdcardNo: String, legalPersonName: String, crpAboveImg: String){
        val request = ApiRequests.instance.buildLegalPersonRequest(
            token, legalIdcardNo, legalPersonName, crpAboveImg
        )
        launchRequest({
            val returnModel = model.getRLFaceId(request["sign"] as Map<String, String>, request["body"] as RequestBody)
            val resultDataMapStr = JsonUtil.toJson(returnModel.resultData)
            val res = Gson().fromJson<FaceBackData>(resultDataMapStr, FaceBackData::class.java )
            // type is set to "1" on the parsed object before it is posted.
            res.type = "1"
            faceData.value = res
        }, {e->
            faceIdFetched.value = false
            ToastUtil.show(e.message.toString())
        })
    }

    /**
     * 法人信息校验
     */
    fun judgePersonInfo(
        token: String,
        legalPersonName: String,
        legalPersonAddress: String,
        legalIdcardNo: String,
        pidBeginDate: String,
        pidEndDate: String,
        crpAboveImg: String,
        crpBelowImg: String,
        holdIdCardImg: String
    ){
        showLoading(true)
        val request = ApiRequests.instance.buildCorporateAuthRequest(
            token, legalPersonName, legalPersonAddress, legalIdcardNo, pidBeginDate, pidEndDate, crpAboveImg, crpBelowImg, holdIdCardImg,
        )
        launchRequest({
            // The response is discarded; completing without an exception is what counts as a
            // passed check.
            model.judgePersonInfo(request["sign"] as Map<String, String>, request["body"] as RequestBody)
            showLoading(false)
            personJudged.value = true
        },{e->
            showLoading(false)
            // false is posted on failure, so one observer handles both outcomes.
            personJudged.value = false
            ToastUtil.show(e.message)
        })
    }

    /**
     * 自动获取商户信息
     */
    fun queryPreInfo(token: String){
        showLoading(true)
        val request = ApiRequests.instance.buildArchiveInfoQuery(token)
        launchRequest({
            val returnModel = model.getPreInfo(request["sign"] as Map<String, String>, request["body"] as RequestBody)
            // This method parses the string form of returnModel.data rather than re-serializing
            // resultData as the other methods do.
            val resultDataMapStr = returnModel.data.toString()
            val res = Gson().fromJson<MerchantIncomPreData>(resultDataMapStr, MerchantIncomPreData::class.java )
            showLoading(false)
            merchantPreInfo.value = res
        },{e->
            showLoading(false)
            ToastUtil.show(e.message.toString())
        })
    }

    /**
     * ocr识别
     */
    fun scanIDCard(token: String, cardSide: String, imageUrl: String){
        val request = ApiRequests.instance.buildCardOcrRequest(token, cardSide, imageUrl)
        launchRequest({
            val returnModel = model.ocrIDCard(request["sign"] as Map<String, String>, request["body"] as RequestBody)
            // cardSide picks the bean type. For any value other than "FRONT" or "BACK", the
            // request is still sent, but nothing is posted on success and no failure flag is set
            // on error.
            if(cardSide == "FRONT"){
                val resultDataMapStr = JsonUtil.toJson(returnModel.resultData)
                val res = Gson().fromJson<IDOCRFrontResultData>(resultDataMapStr, IDOCRFrontResultData::class.java )
                frontResult.value = res
            }else if(cardSide == "BACK"){
                val resultDataMapStr = JsonUtil.toJson(returnModel.resultData)
                val res = Gson().fromJson<IDOCRBackResultData>(resultDataMapStr, IDOCRBackResultData::class.java )
                backResult.value = res
            }
        }, {e ->
            if(cardSide == "FRONT"){
                frontFailed.value = true
            }else if(cardSide == "BACK"){
                backFailed.value = true
            }
            ToastUtil.show(e.message)
        })
    }

    /**
     * 文件上传
     */
    fun uploadImg(token: String, imgFileType: String, imgBizType: String, imgData: String, imgDigest: String){
        val request = ApiRequests.instance.buildImageUpload(token, imgFileType, imgBizType, imgData, imgDigest)
        launchRequest({
            val returnModel = model.uploadImg(request["sign"] as Map<String, String>, request["body"] as RequestBody )
            val resultDataMapStr = JsonUtil.toJson(returnModel.resultData)
            val imgUploadData = Gson().fromJson(resultDataMapStr, ImgUploadData::class.java)
            // Only dhImgPath from the upload result is published; the rest of ImgUploadData is
            // dropped.
            imgPath.value = imgUploadData.dhImgPath
        },{e->
            imgUploadFailed.value = true
            ToastUtil.show(e.message)
        })
    }

}
