/*
 * Wraps the updateAccountPassword endpoint in one suspend call that moves to Dispatchers.IO,
 * passes map and body unchanged, and returns request's ReturnModel.
 */
package com.gallerel.daonerbao.model.mine

import com.gallerel.daonerbao.base.BaseModel
import com.gallerel.mybase.retrofit.ReturnModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class ChangePSMineModel : BaseModel() {
    suspend fun changePS(map: Map<String, String>, body: RequestBody) : ReturnModel {
        return withContext(Dispatchers.IO){
            request(api().updateAccountPassword(map,body))
        }
    }

}
