/*
 * ViewModel for a bank-card verification screen: it sends signed requests through the model for
 * card verification, bank-card OCR and image upload, and publishes the outcomes through LiveData
 * and toasts. Each request method gets a map from ApiRequests, casts its "sign" and "body" entries
 * and passes them to the model inside launch. The response's resultData is turned back into JSON
 * and parsed into a bean. A successful verification shows a toast and then pops the screen through
 * delayBack.
 */
package com.gallerel.daonerbao.viewmodel.mine

import androidx.lifecycle.MutableLiveData
import api.ApiRequests
import api.PrefKeys
import app.bluetooth.AppHolder
import com.gallerel.daonerbao.beans.BankAuthenData
import com.gallerel.daonerbao.beans.BankOcrReaultData
import com.gallerel.daonerbao.beans.ImgUploadData
import com.gallerel.daonerbao.model.mine.BankAuthenModel
import com.gallerel.mybase.BaseViewModel
import com.google.gson.Gson
import kotlinx.coroutines.delay
import okhttp3.RequestBody
import util.JsonUtil
import util.NavigationHelper
import util.ToastUtil

class BankAuthenVM(private val model: BankAuthenModel) : BaseViewModel() {
    //上传照片失败
    val uploadError = MutableLiveData<Boolean>()
    //扫描照片失败
    val scanError = MutableLiveData<Boolean>()
    //图片ocr识别结果
    val ocrResult = MutableLiveData<BankOcrReaultData>()
    //姓名
    val personName = MutableLiveData<String>()
    //身份证号
    val idcardNo = MutableLiveData<String>()
    //卡号
    val bankCardNo = MutableLiveData<String>()
    //手机号
    val mobilePhone = MutableLiveData<String>()

    /**
     * Filled from the upload response's dhImgPath after uploadImg succeeds.
     */
    val imgPath=MutableLiveData<String>()

    /**
     * Starts the form fields as empty strings, so reading their values before any input gives ""
     * rather than null.
     */
    init {
        personName.value = ""
        idcardNo.value = ""
        bankCardNo.value = ""
        mobilePhone.value = ""
    }

    /**
     * Set to true by delayBack2 in both its success and error branches.
     */
    val delayDone = MutableLiveData<Boolean>()
    /**
     * An authStatus of "0" counts as success; any other status shows authRetMsg, or the fallback
     * message when that is null. type is passed on to delayBack, where 1 also stores the real-name
     * flag.
     */
    fun bankAuthen(token: String, bankCardNo: String, mobilePhone: String,type:Int) {
        showLoading(true)
        val request = ApiRequests.buildBankCardAuthRequest(token, bankCardNo, mobilePhone)
        launch({
            val result = model.bankAuthen(
                request["sign"] as Map<String, String>,
                request["body"] as RequestBody
            )
           // The JSON round trip converts resultData, whatever its runtime type, into a
           // BankAuthenData.
           val bankAuthenData =
                Gson().fromJson(JsonUtil.toJson(result.resultData), BankAuthenData::class.java)
            showLoading(false)
            if (bankAuthenData.authStatus == "0") {
                ToastUtil.show("认证成功")
                delayBack(800L,type)
            } else {
                ToastUtil.show(bankAuthenData.authRetMsg ?: "未获取到认证结果，请联系客服")

            }
        }, {
            // Loading is hidden on failure too, so the spinner does not stay up after an error.
            showLoading(false)
            ToastUtil.show(it.message.toString())
        })
    }
    /**
     * Same flow as bankAuthen, but it also sends the name and ID number and always passes type 0,
     * so it never writes the real-name preference.
     */
    fun bankAuthenOther( token: String,  personName: String,  idcardNo: String,  bankCardNo: String,  mobilePhone: String,) {
        showLoading(true)
        val request = ApiRequests.buildPersonalBankCardRequest(token, personName,idcardNo,bankCardNo,mobilePhone)
        launch({
            val result = model.bankAuthen(
                request["sign"] as Map<String, String>,
                request["body"] as RequestBody
            )
            val bankAuthenData =
                Gson().fromJson(JsonUtil.toJson(result.resultData), BankAuthenData::class.java)
            showLoading(false)
            if (bankAuthenData.authStatus == "0") {
                ToastUtil.show("认证成功")
                delayBack(800L,0)
            } else {
                ToastUtil.show(bankAuthenData.authRetMsg ?: "未获取到认证结果，请联系客服")

            }
        }, {
            showLoading(false)
            ToastUtil.show(it.message.toString())
        })
    }

    /**
     * For example, delayBack(800L, 1) writes ISREALNAME "0" first, then waits 800 ms, then pops
     * the current screen.
     */
    fun delayBack(time:Long,type:Int){
        launch({
            if (type==1){
                //开启是否实名处理
                AppHolder.getInstance().preferencesHelper.put(
                    PrefKeys.ISREALNAME,
                    "0"
                )
            }

            delay(time)
            NavigationHelper.pop()
        }, {

        })
    }

    /**
     * Waits, then signals delayDone so an observer can act after the pause.
     */
    fun delayBack2(time:Long){
        launch({
            delay(time)
            delayDone.value=true
        }, {
            delayDone.value=true
        })
    }

    /**
     * Shows no loading indicator. On success ocrResult gets the parsed card data; on failure
     * scanError is set to true and the error message is toasted.
     */
    fun scanBankCard(token: String, imageUrl: String){
        val request = ApiRequests.buildImageUrlRequest(token, imageUrl)
        launch({
            val result = model.ocrBankCard(
                request["sign"] as Map<String, String>,
                request["body"] as RequestBody
            )
            val ocrResultData =  Gson().fromJson(JsonUtil.toJson(result.resultData), BankOcrReaultData::class.java)

            ocrResult.value=ocrResultData
        }, {
            scanError.value=true
            ToastUtil.show(it.message)
        })
    }

    /**
     * On success imgPath receives the uploaded image's path; on failure uploadError is set to true
     * and the message is toasted.
     */
    fun uploadImg(token: String, imgFileType: String, imgBizType: String, imgData: String, imgDigest: String){
        val request = ApiRequests.buildImageUpload(token, imgFileType, imgBizType, imgData, imgDigest)
        launch({
            val result = model.uploadImg(
                request["sign"] as Map<String, String>,
                request["body"] as RequestBody
            )
            val imgUploadData = Gson().fromJson(
                JsonUtil.toJson(result.resultData),
                ImgUploadData::class.java
            )
            imgPath.value=imgUploadData.dhImgPath
        }, {
            uploadError.value=true
            ToastUtil.show(it.message)
        })
    }

}
