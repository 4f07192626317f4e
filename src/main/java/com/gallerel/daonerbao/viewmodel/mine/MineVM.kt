/*
 * Loads the account-cancellation info and the user profile through MineModel and publishes each
 * one as a typed bean on LiveData. Both calls take a request map from ApiRequests and pass its
 * "sign" map and "body" RequestBody to the model. The response's resultData is written back to
 * JSON and read by Gson into the bean class. queryUserData writes profile fields to MMKV before it
 * posts registeData, so observers can already read those keys when it fires.
 */
package com.gallerel.daonerbao.viewmodel.mine

import androidx.lifecycle.MutableLiveData
import api.ApiRequests
import api.PrefKeys
import app.bluetooth.AppHolder
import com.gallerel.daonerbao.beans.CancellationInfoData
import com.gallerel.daonerbao.beans.RegisteData
import com.gallerel.daonerbao.model.mine.MineModel
import com.gallerel.mybase.BaseViewModel
import com.google.gson.Gson
import okhttp3.RequestBody
import util.JsonUtil
import util.ToastUtil

class MineVM(private val model: MineModel) : BaseViewModel() {
    /**
     * Posted only after all six MMKV writes for the same user are done.
     */
    var registeData = MutableLiveData<RegisteData>()
    var loadFailed = MutableLiveData<Boolean>()
    val cancellationInfoData = MutableLiveData<CancellationInfoData>()

    fun cancellationInfo(token: String) {
        val data = ApiRequests.instance.buildTokenRequest(token)
        setLoading(true)
        launch({
            // Unchecked casts: they throw ClassCastException if the map holds other types under
            // "sign" or "body".
            val response = model.cancelInfo(data["sign"] as Map<String, String>, data["body"] as RequestBody)
            // Writing resultData back to JSON lets Gson bind it to CancellationInfoData.
            val userJson = JsonUtil.toJson(response.resultData)
            val user = Gson().fromJson(userJson, CancellationInfoData::class.java)
            // Loading is cleared on both the success and failure paths, so the indicator is turned
            // off either way.
            setLoading(false)
            cancellationInfoData.value = user
        }, {
            setLoading(false)
            ToastUtil.show(it.message)
        })
    }

    fun queryUserData(token: String) {
        val data = ApiRequests.instance.buildTokenCheckRequest(token)
        launch({
            val userData = model.queryUserInfo(
                data["sign"] as Map<String, String>,
                data["body"] as RequestBody
            )

            val userJson = JsonUtil.toJson(userData.resultData)
            val user = Gson().fromJson(userJson, RegisteData::class.java)
            // Persist the user's details in MMKV
            AppHolder.instance().mmkv().encode(PrefKeys.phoneKey(), user.userPhone)
            AppHolder.instance().mmkv().encode(PrefKeys.idKey(), user.id)
            // A null field is stored as an empty string, so MMKV always gets a non-null String.
            AppHolder.instance().mmkv().encode(PrefKeys.serviceTelKey(), user.serviceTel ?: "")
            AppHolder.instance().mmkv().encode(PrefKeys.showServiceTelKey(), user.showServiceTel ?: "")
            // messageNum falls back to "0" rather than empty, so a missing count reads as zero.
            AppHolder.instance().mmkv().encode(PrefKeys.messageNumKey(), user.messageNum ?: "0")
            AppHolder.instance().mmkv().encode(PrefKeys.serviceTimeKey(), user.serviceTime ?: "")
            registeData.value = user
        }, {
            // Nothing in this class sets loadFailed back to false.
            loadFailed.value = true
            ToastUtil.show(it.message.toString())
        })
    }
}
