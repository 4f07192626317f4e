/*
 * Fetches the same archive pre-info as RealNameResultVM, for the real-name display, and publishes
 * the Gson-parsed data through preInfo.
 */
package com.gallerel.daonerbao.viewmodel.mine

import androidx.lifecycle.MutableLiveData
import api.ApiRequests
import com.gallerel.daonerbao.beans.MerchantIncomPreData
import com.gallerel.daonerbao.model.mine.RealNameShowModel
import com.gallerel.mybase.BaseViewModel
import util.ToastUtil
import com.google.gson.Gson
import okhttp3.RequestBody

class RealNameShowVM(private val model: RealNameShowModel) : BaseViewModel() {
    var preInfo = MutableLiveData<MerchantIncomPreData>()


    fun queryPreInfo(token: String) {
        showLoading(true)
        // The map holds the signed headers under "sign" and the OkHttp body under "body", and both
        // are cast when the model is called.
        val requestMap = ApiRequests.instance.buildArchiveInfoQuery(token)
        // The response data is stringified and then parsed. Any failure clears loading and toasts
        // the message.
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
