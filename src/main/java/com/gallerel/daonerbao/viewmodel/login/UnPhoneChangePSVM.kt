/*
 * Holds the form state for a password change that needs an SMS verification code sent to a phone
 * number. Each field is a LiveData exposed through a getter, and init gives every field a non-null
 * start value, which the phone.value!! in sendCode relies on. sendCode strips whitespace from the
 * phone, sends a signed request through the model, and on success starts the shared, lazily
 * created countdown. The countdown rewrites the code button's enabled flag, text and colour every
 * second and restores them after 60 seconds. onCleared cancels the countdown.
 */
package com.gallerel.daonerbao.viewmodel.login

import android.graphics.Color
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import api.ApiRequests
import com.gallerel.mybase.BaseViewModel
import com.gallerel.daonerbao.model.login.ChangePSModel
import okhttp3.RequestBody
import util.ToastUtil

class UnPhoneChangePSVM(private val model: ChangePSModel) : BaseViewModel() {
    private val codeText: MutableLiveData<String> = MutableLiveData()
    private val codeEnabled: MutableLiveData<Int> = MutableLiveData()
    private val codeTextColor: MutableLiveData<Int> = MutableLiveData()
    private val verifyCode: MutableLiveData<String> = MutableLiveData()
    private val newPassword: MutableLiveData<String> = MutableLiveData()
    private val countdownText: MutableLiveData<String> = MutableLiveData()
    private val phone: MutableLiveData<String> = MutableLiveData()
    private val confirmPassword: MutableLiveData<String> = MutableLiveData()
    private val remark: MutableLiveData<String> = MutableLiveData()

    // 60 second countdown that drives the "get code" button text, colour and enabled state
    private val countDownTimer: Lazy<CountDownTimer> = lazy {
        // 60000 ms with a 1000 ms interval gives about one onTick per second; the label shows
        // whole seconds, so 59999 ms left reads as 59.
        object : CountDownTimer(60000L, 1000) {
            override fun onFinish() {
                // codeEnabled carries 1 for enabled and 0 for disabled rather than a Boolean.
                codeEnabled.value = 1
                codeText.value = "重新发送"
                codeTextColor.value = Color.parseColor("#FF7C03")
            }

            override fun onTick(millisUntilFinished: Long) {
                codeEnabled.value = 0
                codeTextColor.value = Color.parseColor("#9092A5")
                codeText.value = "${(millisUntilFinished / 1000)}s后重新获取"
            }
        }
    }

    init {
        codeText.value = "获取验证码"
        codeEnabled.value = 1
        codeTextColor.value = Color.parseColor("#9092A5")
        verifyCode.value = ""
        newPassword.value = ""
        countdownText.value = ""
        phone.value = ""
        confirmPassword.value = ""
        remark.value = ""
    }

    /**
     * Reading the lazy value creates the timer on the first call; every later call returns the
     * same instance.
     */
    fun getCountDownTimer(): CountDownTimer {
        return countDownTimer.value
    }

    fun getCodeEnabled(): MutableLiveData<Int> {
        return codeEnabled
    }

    fun getCodeText(): MutableLiveData<String> {
        return codeText
    }

    fun getCodeTextColor(): MutableLiveData<Int> {
        return codeTextColor
    }

    fun getConfirmPassword(): MutableLiveData<String> {
        return confirmPassword
    }

    fun getPhone(): MutableLiveData<String> {
        return phone
    }

    fun getVerifyCode(): MutableLiveData<String> {
        return verifyCode
    }

    fun getRemark(): MutableLiveData<String> {
        return remark
    }

    fun getCountdownText(): MutableLiveData<String> {
        return countdownText
    }

    fun getNewPassword(): MutableLiveData<String> {
        return newPassword
    }

    fun sendCode() {
        // Whitespace is removed, so "138 0000 0000" is sent as "13800000000"; the returned map is
        // read by its "sign" and "body" keys.
        with(ApiRequests.buildSendCodeRequest(phone.value!!.replace("\\s".toRegex(), ""), "SmsUpTel")) {
            showLoading(true)
            launchRequest({
                // If this call throws, the error lambda runs instead, so the success toast and the
                // countdown only follow a successful send.
                model.sendCode(this["sign"] as Map<String, String>,this["body"] as RequestBody)
                showLoading(false)
                ToastUtil.show("发送成功，请注意查收")
                // The timer starts only here, so a failed send leaves the button text and enabled
                // flag unchanged.
                countDownTimer.value.start()
            }) {
                showLoading(false)
                ToastUtil.show("${it.message}")
            }
        }


    }

    // Only sends when the phone number has 11 digits once whitespace is removed
    fun sendCodeIfValid() {
        // A null phone skips the send without any message.
        phone.value?.let {
            if (it.replace("\\s".toRegex(), "").length == 11) {
                sendCode()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling stops ticks from writing to LiveData after the ViewModel is cleared; if the
        // timer was never used, this access creates it just to cancel it.
        countDownTimer.value.cancel()
    }
}
