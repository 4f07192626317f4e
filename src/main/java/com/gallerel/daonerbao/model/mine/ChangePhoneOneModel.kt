/*
 * Groups four endpoints as suspend calls: checkOldAccountPhone, updateAccountPhone, and the two
 * message endpoints sendMessage and sendMessageV2. Each call moves to Dispatchers.IO, passes map
 * and body through untouched, and returns the ReturnModel that BaseModel's request produces.
 */
package com.gallerel.daonerbao.model.mine

import com.gallerel.daonerbao.base.BaseModel
import com.gallerel.mybase.retrofit.ReturnModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class ChangePhoneOneModel : BaseModel() {
    suspend fun judgeOldPhone(map: Map<String, String>, body: RequestBody) : ReturnModel {
        return withContext(Dispatchers.IO){
            // No state is kept between calls, so the caller decides the order of these four.
            request(api().checkOldAccountPhone(map,body))
        }
    }

    suspend fun sendCode(map: Map<String, String>, body: RequestBody) : ReturnModel {
        return withContext(Dispatchers.IO){
            request(api().sendMessage(map,body))
        }
    }

    suspend fun changePhone(map: Map<String, String>, body: RequestBody) : ReturnModel {
        return withContext(Dispatchers.IO){
            request(api().updateAccountPhone(map,body))
        }
    }

    /**
     * Uses the same IO switch as sendCode, but through the sendMessageV2 endpoint.
     */
    suspend fun sendCodeWithPhone(map: Map<String, String>, body: RequestBody) : ReturnModel {
        return withContext(Dispatchers.IO){
            request(api().sendMessageV2(map,body))
        }
    }
}
