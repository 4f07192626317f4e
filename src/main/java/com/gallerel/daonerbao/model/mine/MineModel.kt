/*
 * Fetches cancellation info and user info through getCancellationInfo and getUserInfo, each as a
 * suspend call on Dispatchers.IO.
 */
package com.gallerel.daonerbao.model.mine

import com.gallerel.daonerbao.base.BaseModel
import com.gallerel.mybase.retrofit.ReturnModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class MineModel : BaseModel() {
    suspend fun cancelInfo(map: Map<String, String>, body: RequestBody) : ReturnModel {
        return withContext(Dispatchers.IO){
            request(api().getCancellationInfo(map,body))
        }
    }
    suspend fun queryUserInfo(map: Map<String, String>, body: RequestBody) : ReturnModel {
        return withContext(Dispatchers.IO){
            // Like cancelInfo, this passes map and body unchanged and returns request's
            // ReturnModel once the IO block completes.
            request(api().getUserInfo(map,body))
        }
    }
}
