/*
 * Drives the second step of changing the phone number: it sends an SMS code to the new number and
 * submits it. sendCode strips whitespace from userPhone and asks the model to send a code. On
 * success it starts a 60-second countdown that updates buttonEnabled, buttonText and buttonColor
 * every second. changePhone submits token, account, SMS code and new number. On success it saves
 * the new number under the stored phone key and sets changeSuccess to true.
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

class ChangePhoneTwoVM(private val model: ChangePhoneOneModel) : BaseViewModel() {
    val buttonText = MutableLiveData<String>()
    val buttonEnabled = MutableLiveData<Int>() //按钮是否可用
    val buttonColor = MutableLiveData<Int>()
    val userPhone = MutableLiveData<String>()
    val changeSuccess = MutableLiveData<Boolean>()

    init {
        buttonText.value = "获取验证码"
        buttonEnabled.value = 1
        // Starts grey, but onTick and onFinish both set orange, so grey shows only before the
        // first successful send.
        buttonColor.value = Color.parseColor("#9092A5")
        // A non-null start value, so the !! in sendCode does not throw before a number is entered.
        userPhone.value = ""
    }


    /**
     * The userPhone parameter shadows the LiveData field; the parameter is what gets sent and
     * saved.
     */
    fun changePhone(token: String, account: String, userPhone: String, smsCode: String) {
        val requestMap = ApiRequests.buildAccountVerifyRequest(
            token,
            account, smsCode, userPhone
        )
        setLoading(true)
        request(
            block = {
                model.changePhone(
                    requestMap["sign"] as Map<String, String>,
                    requestMap["body"] as RequestBody
                )
                setLoading(false)
                ToastUtil.showToast("修改成功")
                AppHolder.getInstance().prefs().putString(PrefKeys.phoneKey(), userPhone)
                changeSuccess.value = true
            },
            error = {
                setLoading(false)
                ToastUtil.showToast(it.message.toString())
            }
        )
    }

    fun sendCode() {
        val requestMap = ApiRequests.buildSmsSendRequest(
            userPhone.value!!.replace("\\s".toRegex(), ""),
            "SmsUpTel"
        )
        setLoading(true)
        request(
            block = {
                model.sendCodeWithPhone(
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
                // Truncates to whole seconds, so 9999 ms left shows as 9s.
                buttonText.value = "${millisUntilFinished / 1000}s后重新获取"
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling here keeps ticks from updating LiveData after the ViewModel is cleared.
        countDownTimer.cancel()
    }
}
