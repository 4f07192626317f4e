/*
 * Exposes the cancelUser and sendMessage endpoints as suspend calls that pass map and body
 * unchanged to api().
 */
package com.gallerel.daonerbao.model.mine

import com.gallerel.daonerbao.base.BaseModel
import com.gallerel.mybase.retrofit.ReturnModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class CancellationTwoModel : BaseModel() {
    suspend fun cancellAccout(map: Map<String, String>, body: RequestBody) : ReturnModel {
        // The api() call and request both run on the IO pool, and withContext hands request's
        // ReturnModel back to the caller.
        return withContext(Dispatchers.IO){
            request(api().cancelUser(map,body))
        }
    }

    suspend fun sendCode(map: Map<String, String>, body: RequestBody) : ReturnModel {
        return withContext(Dispatchers.IO){
            request(api().sendMessage(map,body))
                }
    }
}
