/*
 * Sends a verification code and registers a user, each as a suspend call that switches to the IO
 * dispatcher and passes its arguments unchanged to the API.
 */
package com.gallerel.daonerbao.model.login

import com.gallerel.daonerbao.base.BaseModel
import com.gallerel.mybase.retrofit.ReturnModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class RegisterModel : BaseModel() {
    // 发送验证码
    suspend fun sendCode(para: Map<String, String>, obj: RequestBody): ReturnModel =
        withContext(Dispatchers.IO) {
            execute(getApi().sendMessage(para, obj))
        }

    // 注册
    suspend fun register(para: Map<String, String>, obj: RequestBody): ReturnModel =
        withContext(Dispatchers.IO) {
            execute(getApi().registerUser(para, obj))
        }
}
