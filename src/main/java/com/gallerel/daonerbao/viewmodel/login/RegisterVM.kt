/*
 * Holds the registration form as LiveData fields, checks the agreement box and password rules,
 * then sends a signed register request through the model and saves the returned session fields to
 * MMKV. After a successful register it waits, then opens MainActivity and clears the back stack.
 * The send-code button's text, enabled flag and color start in init and are then driven by
 * SendCodeTimer, which writes these same LiveData fields. The timer starts only after a code
 * request succeeds.
 */
package com.gallerel.daonerbao.viewmodel.login

import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import app.bluetooth.AppHolder
import app.bluetooth.PasswordRules
import api.ApiRequests
import api.PrefKeys
import cn.hutool.crypto.SmUtil
import com.gallerel.daonerbao.MainActivity
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.beans.RegisteData
import com.gallerel.daonerbao.model.login.RegisterModel
import com.gallerel.mybase.BaseViewModel
import com.google.gson.Gson
import kotlinx.coroutines.delay
import okhttp3.RequestBody
import util.JsonUtil
import util.NavigationHelper
import util.ToastUtil

class RegisterVM(private val model: RegisterModel) : BaseViewModel() {
    val sendCodeText = MutableLiveData<String>()
    /**
     * Created on first use, so no timer exists until a code is sent or the ViewModel is cleared.
     */
    private val countDownTimer: CountDownTimer by lazy {
        SendCodeTimer(this)
    }
    val sendCodeEnabled = MutableLiveData<Int>()
    val sendCodeColor = MutableLiveData<Int>()
    val phoneInput = MutableLiveData<String>()
    val passwordInput = MutableLiveData<String>()
    val codeInput = MutableLiveData<String>()
    val agreeChecked = MutableLiveData<Boolean>()

    /**
     * Both the success and the error branch open MainActivity and clear back to it, so navigation
     * still happens if the delay fails.
     */
    fun delayBack(time: Long) {
        launch({
            delay(time)
            NavigationHelper.currentActivity()?.startActivity(Intent(
                NavigationHelper.currentActivity(),
                MainActivity::class.java
            ))
            NavigationHelper.clearTo(MainActivity::class.java)
        }, {
            NavigationHelper.currentActivity()?.startActivity(Intent(
                NavigationHelper.currentActivity(),
                MainActivity::class.java
            ))
            NavigationHelper.clearTo(MainActivity::class.java)
        })
    }

    override fun onCleared() {
        super.onCleared()
        countDownTimer.cancel()
    }

    fun register() {
        // The `!!` relies on init setting false; a null written by the view would throw here.
        if (!agreeChecked.value!!) {
            ToastUtil.showCustom(
                R.layout.tipdialog_custom,
                "请先阅读并同意服务协议"
            )
            return
        }
        // Chinese characters are rejected first, then the letter-and-digit rule is checked, and
        // each failure stops before any network call.
        if (PasswordRules.containsChinese(passwordInput.value)) {
            ToastUtil.show("密码不能包含中文")
            return
        }
        if (!PasswordRules.hasLettersAndDigits(passwordInput.value)) {
            ToastUtil.show("密码必须包含数字和字母")
            return
        }

        // Whitespace is stripped from the phone, and the password is sent only as its SM3 hash,
        // with a null password hashed as an empty string.
        val request = ApiRequests.buildRegisterRequest(
            phoneInput.value!!.replace("\\s".toRegex(), ""),
            SmUtil.sm3(passwordInput.value ?: ""),
            codeInput.value!!
        )

        setLoading(true)
        launch({
            // The built request is a map whose "sign" entry holds the signing headers and whose
            // "body" entry holds the payload.
            val rsModel = model.register(request["sign"] as (Map<String, String>), request["body"] as (RequestBody))
            // resultData is turned back into JSON and parsed into RegisteData rather than cast
            // directly.
            val registModel = Gson().fromJson(JsonUtil.toJson(rsModel.resultData), RegisteData::class.java)
            AppHolder.instance.mmkv.encode(PrefKeys.tokenKey(), registModel.token)
            AppHolder.instance.mmkv.encode(PrefKeys.userPhoneKey(), registModel.userPhone)
            AppHolder.instance.mmkv.encode(PrefKeys.loggedInKey(), true)
            AppHolder.instance.mmkv.encode(PrefKeys.idKey(), registModel.id)
            //服务电话缓存
            AppHolder.instance.mmkv.encode(PrefKeys.serviceTelKey(), registModel.serviceTel)
            AppHolder.instance.mmkv.encode(PrefKeys.serviceTimeKey(), registModel.serviceTime ?: "")
            // The stripped phone goes into the separate userMmkv store, not the session store used
            // above.
            AppHolder.instance.userMmkv.encode(PrefKeys.phoneKey(), phoneInput.value?.replace(
                "\\s".toRegex(),
                ""
            ) ?: "")
            setLoading(false)
            ToastUtil.show("注册成功")
            // After a 1000 ms delay the screen goes to MainActivity.
            delayBack(1000)
        }, {
            setLoading(false)
            ToastUtil.show("${it.message}")
        })
    }

    /**
     * Reached only through sendCodeIfPhoneValid, which guards the phone length.
     */
    private fun sendCode() {
        val request = ApiRequests.buildSendCodeRequest(
            phoneInput.value!!.replace("\\s".toRegex(), ""),
            "SmsRegisterAgent"
        )

        setLoading(true)
        launch({
            model.sendCode(request["sign"] as (Map<String, String>), request["body"] as (RequestBody))
            setLoading(false)
            ToastUtil.show("发送成功，请注意查收")
            // Starting the countdown only on success keeps the button usable after a failed send.
            countDownTimer.start()
        }, {
            setLoading(false)
            ToastUtil.show("${it.message}")
        })
    }

    init {
        sendCodeText.value = "获取验证码"
        sendCodeEnabled.value = 1
        sendCodeColor.value = Color.parseColor("#9092A5")
        phoneInput.value = ""
        passwordInput.value = ""
        codeInput.value = ""
        agreeChecked.value = false
    }

    fun sendCodeIfPhoneValid() {
        val phone = phoneInput.value?.replace("\\s".toRegex(), "")
        // For example, "123 4567 8901" strips to 11 digits and sends; a null or other-length input
        // does nothing.
        if (phone?.length == 11) {
            sendCode()
        }
    }
}
