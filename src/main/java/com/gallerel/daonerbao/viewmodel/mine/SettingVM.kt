/*
 * Runs two independent requests, cancellation info and merchant info, and publishes each to its
 * own LiveData. Each one signs a request with the token, passes the header map and body to the
 * model, and converts resultData to JSON before Gson maps it to a typed object.
 */
package com.gallerel.daonerbao.viewmodel.mine

import androidx.lifecycle.MutableLiveData
import com.gallerel.daonerbao.MyApp
import api.ApiRequests
import api.PrefKeys
import com.gallerel.daonerbao.beans.CancellationInfoData
import com.gallerel.daonerbao.beans.MerchantInfoData
import com.gallerel.daonerbao.model.mine.SettingModel
import com.gallerel.mybase.BaseViewModel
import util.JsonUtil
import util.ToastUtil
import com.google.gson.Gson
import okhttp3.RequestBody

class SettingVM(private val model: SettingModel) : BaseViewModel() {
    val cancellationInfo = MutableLiveData<CancellationInfoData>()
    val merchantInfo = MutableLiveData<MerchantInfoData>()

    fun requestCancellationInfo(token: String) {
        // The request is built before the spinner shows, and the spinner is cleared on both
        // success and failure.
        val requestMap = ApiRequests.instance.buildTokenRequest(token)
        showLoading(true)
        launch(block = {
            val result = model.cancelInfo(
                headerMap = requestMap["sign"] as Map<String, String>,
                body = requestMap["body"] as RequestBody
            )
            val resultData = JsonUtil.toJson(result.resultData)
            val data = Gson().fromJson(resultData, CancellationInfoData::class.java)
            showLoading(false)
            cancellationInfo.value = data
        }, error = {
            showLoading(false)
            ToastUtil.show(it.message)
        })
    }

    fun queryInfo(token: String) {
        // If no merchant code is stored, an empty string is used and still sent.
        val merchantCode = MyApp.prefs().get(PrefKeys.merchantCodeKey()) ?: ""
        val requestMap = ApiRequests.instance.buildMerchantCodeRequest(token, merchantCode)
        // No loading indicator is shown, and the empty error handler leaves merchantInfo unchanged
        // with nothing shown on failure.
        launch(block = {
            val result = model.queryMerchantInfo(
                headerMap = requestMap["sign"] as Map<String, String>,
                body = requestMap["body"] as RequestBody
            )
            val resultData = JsonUtil.toJson(result.resultData)
            val data = Gson().fromJson(resultData, MerchantInfoData::class.java)
            merchantInfo.value = data
        }, error = {

        })
    }
}
