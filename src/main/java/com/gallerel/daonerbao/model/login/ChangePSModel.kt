/*
 * Offers two suspend calls, one sending a code and one setting a new password, each switching to
 * the IO dispatcher and handing the API call to execute.
 */
package com.gallerel.daonerbao.model.login

import com.gallerel.daonerbao.base.BaseModel
import com.gallerel.mybase.retrofit.ReturnModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class ChangePSModel : BaseModel() {
    // 发送验证码
    suspend fun sendCode(para: Map<String, String>, obj: RequestBody): ReturnModel =
        withContext(Dispatchers.IO) {
            // Callers on the main thread suspend here instead of blocking.
            execute(getApi().sendMessage(para, obj))
        }

    // 找回密码-设置新密码
    suspend fun changePS(para: Map<String, String>, obj: RequestBody): ReturnModel =
        withContext(Dispatchers.IO) {
            execute(getApi().forgetPassword(para, obj))
        }
}
