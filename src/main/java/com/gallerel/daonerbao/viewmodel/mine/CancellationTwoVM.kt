/*
 * Drives the account-cancellation screen. sendCode asks for an SMS code for the stored phone, and
 * on success starts a 60-second CodeCountDownTimer that rewrites codeText, codeEnabled and
 * codeColor. cancellation reports its outcome through cancelled. Both requests take a "sign" map
 * and a "body" RequestBody from ApiRequests, and both turn loading off on success and on error
 * alike.
 */
package com.gallerel.daonerbao.viewmodel.mine

import android.graphics.Color
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import api.ApiRequests
import api.PrefKeys
import app.bluetooth.AppHolder
import com.gallerel.daonerbao.beans.MerchantInfoData
import com.gallerel.daonerbao.model.mine.CancellationTwoModel
import util.ToastUtil
import com.gallerel.mybase.BaseViewModel
import okhttp3.RequestBody

class CancellationTwoVM(private val model: CancellationTwoModel) : BaseViewModel() {
    var codeText: MutableLiveData<String> = MutableLiveData<String>()
    /**
     * 1 marks the code button enabled and 0 disabled; CodeCountDownTimer sets 0 on every tick and
     * 1 when it finishes.
     */
    var codeEnabled: MutableLiveData<Int> = MutableLiveData<Int>()
    var codeColor: MutableLiveData<Int> = MutableLiveData<Int>()
    private val merchantInfo: MutableLiveData<MerchantInfoData> = MutableLiveData<MerchantInfoData>()
    val cancelled: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    private val countDownTimer: CountDownTimer by lazy { CodeCountDownTimer(this) }

    init {
        codeText.setValue("获取验证码")
        codeColor.setValue(Color.parseColor("#FF7C03"))
        codeEnabled.setValue(1)
    }


    fun cancellation(token: String, code: String) {
        val map = ApiRequests.buildSmsCodeRequest(token, code)
        showLoading(true)

        // cancelled becomes true only if cancellAccout returns without throwing; any error sets
        // false and shows the message as a toast.
        launchRequest(
            block = {
                val sign = map["sign"] as Map<String, String>
                val body = map["body"] as RequestBody

                model.cancellAccout(sign, body)
                showLoading(false)

                cancelled.setValue(true)
            },
            onError = { error ->
                // 处理异常
                showLoading(false)

                cancelled.setValue(false)
                ToastUtil.showToast(error.message)
            }
        )
    }


    fun sendCode() {
        val str = AppHolder.getInstance().spUtils().getString(PrefKeys.phone)
        // A missing preference becomes an empty string, and all whitespace is stripped, so "12 34
        // 56" is sent as "123456".
        val phone = (str ?: "").replace("\\s".toRegex(), "")

        val map = ApiRequests.buildSendCodeRequest(phone, "SmsAccountcanCellation")

        showLoading(true)

        // The countdown starts only after model.sendCode succeeds, so a failed send leaves the
        // button enabled for another try.
        launchRequest(
            block = {
                val sign = map["sign"] as Map<String, String>
                val body = map["body"] as RequestBody

                model.sendCode(sign, body)
                showLoading(false)
                ToastUtil.showToast("发送成功，请注意查收")
                countDownTimer.start()
            },
            onError = { error ->
                // 处理异常
                showLoading(false)
                ToastUtil.showToast(error.message.toString())
            }
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Stops pending ticks so the timer no longer writes to this view model's LiveData after it
        // is cleared.
        countDownTimer.cancel()
    }
}
