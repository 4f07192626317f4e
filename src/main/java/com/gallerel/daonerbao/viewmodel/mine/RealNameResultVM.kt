/*
 * Loads the merchant's archive pre-info for the real-name result view and exposes it through
 * preInfo, showing the loading indicator for the whole request.
 */
package com.gallerel.daonerbao.viewmodel.mine

import androidx.lifecycle.MutableLiveData
import api.ApiRequests
import com.gallerel.daonerbao.beans.MerchantIncomPreData
import com.gallerel.daonerbao.model.mine.RealNameResultModel
import com.gallerel.mybase.BaseViewModel
import util.ToastUtil
import com.google.gson.Gson
import okhttp3.RequestBody

class RealNameResultVM(private val model: RealNameResultModel) : BaseViewModel() {
    /**
     * This is left unchanged when the request fails, because only a successful parse posts a
     * value.
     */
    var preInfo = MutableLiveData<MerchantIncomPreData>()


    fun queryPreInfo(token: String) {
        showLoading(true)
        val requestMap = ApiRequests.instance.buildArchiveInfoQuery(token)
        // Loading is cleared before preInfo is posted, so observers see the spinner already
        // hidden. On failure, loading is cleared and the error message is toasted.
        launch(block = {
            val result = model.getPreInfo(
                headerMap = requestMap["sign"] as Map<String, String>,
                body = requestMap["body"] as RequestBody
            )
            val data = Gson().fromJson(result.data.toString(), MerchantIncomPreData::class.java)
            showLoading(false)
            preInfo.value = data
        }, error = {
            showLoading(false)
            ToastUtil.show(it.message.toString())
        })

    }

}
