/*
 * Handles login. It requires the agreement flag, hashes the password with SM3 and sends the phone
 * and digest through the model. On success it stores the token, user id, service phone and service
 * time in MMKV, then sets loginResult to true. On failure it sets loginResult to false and shows
 * the error message.
 */
package com.gallerel.daonerbao.viewmodel.login

import androidx.lifecycle.MutableLiveData
import api.ApiRequests
import api.PrefKeys
import app.bluetooth.AppHolder
import cn.hutool.crypto.SmUtil
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.model.login.LoginModel
import com.gallerel.mybase.BaseViewModel
import util.JsonUtil
import util.ToastUtil

class LoginVM(private val model: LoginModel) : BaseViewModel() {

    var phone = MutableLiveData<String>()
    var password = MutableLiveData<String>()
    /**
     * Starts false, so every login attempt is refused until the view sets it to true.
     */
    var agreed = MutableLiveData<Boolean>()
    /**
     * Not set in init, so observers get no value until an attempt finishes.
     */
    var loginResult = MutableLiveData<Boolean>()

    init {
        phone.value = ""
        password.value = ""
        agreed.value = false
    }

    fun onLoginClick() {
        loginIn()
    }

    fun loginIn() {
        if (!agreed.value!!) {
            ToastUtil.showCustomToast(R.layout.tipdialog_custom, "请先阅读并同意服务协议")
            return
        }
        // Whitespace is stripped, but unlike sendCodeIfPhoneValid there is no length check here.
        val phoneNo = phone.value?.replace("\\s".toRegex(), "") ?: ""
        val pwSign = SmUtil.sm3(password.value ?: "")
        val req = ApiRequests.buildLoginRequest(phoneNo, pwSign)
        setLoading(true)
        // resultData is turned back into JSON and parsed as RegisteData. A null serviceTime is
        // stored as "". All stored values are written before loginResult becomes true, so an
        // observer reacting to it can read them.
        launchSafely(
            block = {
                @Suppress("UNCHECKED_CAST")
                val map = req["sign"] as Map<String, String>
                val body = req["body"] as okhttp3.RequestBody
                val response = model.login(map, body)
                // Parse registration data to set token/userId/serviceTel
                val dataJson = JsonUtil.toJsonString(response.resultData)
                val reg = com.google.gson.Gson().fromJson(dataJson, com.gallerel.daonerbao.beans.RegisteData::class.java)
                AppHolder.app().mmkv().encode(PrefKeys.tokenKey(), reg.token)
                AppHolder.app().mmkv().encode(PrefKeys.userIdKey(), reg.id)
                AppHolder.app().mmkv().encode(PrefKeys.serviceTelKey(), reg.serviceTel)
                AppHolder.app().mmkv().encode(PrefKeys.serviceTimeKey(), reg.serviceTime ?: "")
                setLoading(false)
                loginResult.value = true
            },
            onError = {
                setLoading(false)
                loginResult.value = false
                ToastUtil.showToast(it.message.toString())
            }
        )
    }
}
