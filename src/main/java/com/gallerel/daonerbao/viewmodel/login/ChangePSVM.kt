/*
 * Backs a password-reset screen. The phone, new password and SMS code are held in LiveData fields
 * that start empty. sendCode asks the server for a verification code for the phone with whitespace
 * removed, then starts a 60-second countdown that disables the code button and shows the seconds
 * left. changePassword checks the password locally, hashes it with SM3 and sends it with the code.
 * Each request is built ahead of time by ApiRequests as a map with "sign" headers and a "body",
 * then sent through the model inside launchSafely, and both the success and error paths clear the
 * loading state.
 */
package com.gallerel.daonerbao.viewmodel.login

import android.graphics.Color
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import api.ApiRequests
import app.bluetooth.PasswordRules
import cn.hutool.crypto.SmUtil
import com.gallerel.daonerbao.model.login.ChangePSModel
import com.gallerel.mybase.BaseViewModel
import util.NavigationHelper
import util.ToastUtil

class ChangePSVM(private val model: ChangePSModel) : BaseViewModel() {

    var codeText = MutableLiveData<String>()
    /**
     * Used as a flag, where 1 means the code button is enabled and 0 means it is disabled; only
     * init and the timer set it.
     */
    var codeEnabled = MutableLiveData<Int>()
    var codeColor = MutableLiveData<Int>()
    var phone = MutableLiveData<String>()
    var password = MutableLiveData<String>()
    var code = MutableLiveData<String>()
    var hint = MutableLiveData<String>()

    /**
     * Built lazily, so the timer exists only from first use. It ticks every 1000 ms for 60000 ms.
     */
    private val countDownTimer: CountDownTimer by lazy {
        object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                codeEnabled.value = 0
                codeColor.value = Color.parseColor("#9092A5")
                // Integer division truncates, so 59999 ms remaining shows as 59s.
                codeText.value = "${millisUntilFinished / 1000}s后重新获取"
            }

            override fun onFinish() {
                codeEnabled.value = 1
                codeText.value = "重新发送"
                codeColor.value = Color.parseColor("#FA5034")
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling stops tick and finish callbacks from writing to LiveData after the ViewModel
        // is cleared.
        countDownTimer.cancel()
    }

    init {
        codeText.value = "获取验证码"
        codeEnabled.value = 1
        codeColor.value = Color.parseColor("#9092A5")
        phone.value = ""
        password.value = ""
        code.value = ""
        hint.value = ""
    }

    fun sendCodeIfPhoneValid() {
        val phoneNo = phone.value?.replace("\\s".toRegex(), "") ?: ""
        // Length is counted after whitespace is stripped, so "138 0013 8000" has 11 characters and
        // sends. Any other length does nothing, with no message.
        if (phoneNo.length == 11) {
            sendCode()
        }
    }

    fun sendCode() {
        val phoneNo = phone.value!!.replace("\\s".toRegex(), "")
        val req = ApiRequests.buildSendCodeRequest(phoneNo, "SmsUpdatePwd")
        setLoading(true)
        // The countdown starts only if model.sendCode returns without throwing. On error the
        // button keeps its current state.
        launchSafely(
            block = {
                @Suppress("UNCHECKED_CAST")
                val map = req["sign"] as Map<String, String>
                val body = req["body"] as okhttp3.RequestBody
                model.sendCode(map, body)
                setLoading(false)
                ToastUtil.showToast("发送成功，请注意查收")
                //发送成功计时60s可重发
                countDownTimer.start()
            },
            onError = {
                setLoading(false)
                ToastUtil.showToast(it.message.toString())
            }
        )
    }

    fun changePassword() {
        // The checks run in order, and the first failure shows a toast and returns before any
        // request is built.
        if (PasswordRules.containsChinese(password.value)) {
            ToastUtil.showToast("密码不能包含中文")
            return
        }
        if (!PasswordRules.hasLettersAndDigits(password.value)) {
            ToastUtil.showToast("密码必须包含数字和字母")
            return
        }
        val phoneNo = phone.value!!.replace("\\s".toRegex(), "")
        // Only the SM3 digest goes into the request, and a null password is hashed as an empty
        // string.
        val pwSign = SmUtil.sm3(password.value ?: "")
        val req = ApiRequests.buildResetPasswordRequest(phoneNo, pwSign, code.value!!)
        setLoading(true)
        launchSafely(
            block = {
                @Suppress("UNCHECKED_CAST")
                val map = req["sign"] as Map<String, String>
                val body = req["body"] as okhttp3.RequestBody
                model.changePS(map, body)
                setLoading(false)
                ToastUtil.showToast("修改成功")
                NavigationHelper.back()
            },
            onError = {
                setLoading(false)
                ToastUtil.showToast(it.message.toString())
            }
        )
    }
}
