/*
 * Drives the first step of changing the phone number: it sends an SMS code to the stored number
 * and verifies the code. sendCode reads the saved number and asks the model to send a code. Once
 * that call returns, it starts a 60-second countdown that updates buttonEnabled, buttonText and
 * buttonColor. checkOldPhone submits token, account and code, and sets oldPhoneChecked to true
 * when verification returns.
 */
package com.gallerel.daonerbao.viewmodel.mine

import android.graphics.Color
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import api.ApiRequests
import api.PrefKeys
import app.bluetooth.AppHolder
import com.gallerel.daonerbao.model.mine.ChangePhoneOneModel
import com.gallerel.mybase.BaseViewModel
import okhttp3.RequestBody
import util.ToastUtil

class ChangePhoneOneVM(private val model: ChangePhoneOneModel) : BaseViewModel() {
    val buttonText = MutableLiveData<String>()
    /**
     * An Int flag rather than a Boolean: 1 means the button can be tapped, 0 means it is locked
     * during the countdown.
     */
    val buttonEnabled = MutableLiveData<Int>() //按钮是否可用
    val buttonColor = MutableLiveData<Int>()
    val oldPhoneChecked = MutableLiveData<Boolean>()

    init {
        buttonText.value = "获取验证码"
        buttonEnabled.value = 1
        buttonColor.value = Color.parseColor("#F77F00")//f77f00
    }

    fun checkOldPhone(token: String, account: String, code: String) {
        val requestMap = ApiRequests.buildSmsVerifyRequest(token, account, code)
        setLoading(true)
        // If judgeOldPhone throws, the rest of the block is skipped, so oldPhoneChecked is set
        // only after the call returns. it.message.toString() shows "null" when the error has no
        // message.
        request(
            block = {
                model.judgeOldPhone(
                    requestMap["sign"] as Map<String, String>,
                    requestMap["body"] as RequestBody
                )
                setLoading(false)
                oldPhoneChecked.value = true
            },
            error = {
                setLoading(false)
                ToastUtil.showToast(it.message.toString())
            }
        )
    }

    fun sendCode() {
        // Falls back to an empty string when no number is stored, so the request is still built.
        val account = AppHolder.getInstance().prefs().getString(PrefKeys.phoneKey()) ?: ""
        val requestMap = ApiRequests.buildSendCodeRequest(
            account,
            "SmsUpTel"
        )
        setLoading(true)
        request(
            block = {
                model.sendCode(
                    requestMap["sign"] as Map<String, String>,
                    requestMap["body"] as RequestBody
                )
                setLoading(false)
                ToastUtil.showToast("发送成功，请注意查收")
                countDownTimer.start()
            },
            error = {
                setLoading(false)
                ToastUtil.showToast(it.message.toString())
            }
        )
    }

    /**
     * Lazy, so the timer is created on the first successful send, or by onCleared calling cancel.
     */
    private val countDownTimer by lazy {
        object : CountDownTimer(60000, 1000) {
            override fun onFinish() {
                buttonEnabled.value = 1
                buttonText.value = "重新发送"
                buttonColor.value = Color.parseColor("#F77F00")
            }

            override fun onTick(millisUntilFinished: Long) {
                buttonEnabled.value = 0
                buttonColor.value = Color.parseColor("#F77F00")
                // Integer division truncates, so 45300 ms left shows as 45s.
                buttonText.value = "${millisUntilFinished / 1000}s后重新获取"
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops pending ticks from writing to LiveData after the ViewModel is cleared.
        countDownTimer.cancel()
    }
}
