/*
 * Performs password login as one suspend call; the map and body go unchanged to loginWithPassword,
 * and execute turns the result into a ReturnModel.
 */
package com.gallerel.daonerbao.model.login

import com.gallerel.daonerbao.base.BaseModel
import com.gallerel.mybase.retrofit.ReturnModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class LoginModel : BaseModel() {
    //登录
    suspend fun login(para: Map<String, String>, obj: RequestBody): ReturnModel =
        withContext(Dispatchers.IO) {
            execute(getApi().loginWithPassword(para, obj))
        }
}
