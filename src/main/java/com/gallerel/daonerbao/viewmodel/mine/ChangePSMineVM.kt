/*
 * Changes the login password. The old and new passwords are SM3-hashed and sent with the token and
 * phone through ChangePSMineModel. On success the stored password is cleared and the user is sent
 * to login.
 */
package com.gallerel.daonerbao.viewmodel.mine

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import api.ApiRequests
import api.PrefKeys
import app.bluetooth.AppHolder
import cn.hutool.crypto.SmUtil
import com.gallerel.daonerbao.model.mine.ChangePSMineModel
import util.NavigationHelper
import util.ToastUtil
import com.gallerel.mybase.BaseViewModel
import okhttp3.RequestBody

class ChangePSMineVM(private val model: ChangePSMineModel) : BaseViewModel() {

    /**
     * 设置操作观察
     */
    var codeText: MutableLiveData<String> = MutableLiveData<String>()
    /**
     * Uses 1 for enabled, the same convention CancellationTwoVM and its timer follow.
     */
    var codeEnabled: MutableLiveData<Int> = MutableLiveData<Int>()
    var codeColor: MutableLiveData<Int> = MutableLiveData<Int>()

    init {
        codeText.value = "获取验证码"
        codeEnabled.value = 1
        codeColor.value = Color.parseColor("#9092A5")
    }

    /**
     * 修改登录密码
     *
     * @param psOld
     * @param psNew
     */
    fun changePassword(token: String, phone: String, psOld: String, psNew: String) {
        showLoading(true)

        // Hashing happens before the request map is built, so only the SM3 digests reach
        // buildChangePasswordRequest.
        val oldS = SmUtil.sm3(psOld)
        val newS = SmUtil.sm3(psNew)
        val map = ApiRequests.buildChangePasswordRequest(token, phone, oldS, newS)

        // Loading is turned off on both paths; on error the screen stays, shows the error message
        // and leaves the stored password untouched.
        launchRequest(
            block = {
                // 获取签名和请求体
                val sign = map["sign"] as Map<String, String>
                val body = map["body"] as RequestBody

                model.changePS(sign, body)
                showLoading(false)
                ToastUtil.showToast("修改成功")
                // 清除保存的旧密码，新密码不以明文保存
                AppHolder.getInstance().spUtils().putString(PrefKeys.password, "")
                NavigationHelper.navigateToLogin()
            },
            onError = { error ->
                showLoading(false)
                ToastUtil.showToast(error.message.toString())
            }
        )
    }

}
