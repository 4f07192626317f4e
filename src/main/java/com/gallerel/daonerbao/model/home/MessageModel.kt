/*
 * Wraps two private-message endpoints as suspend calls: getData goes through api().privateMessage
 * and changeStatus through api().clickPrivateMessage, each run on the IO dispatcher and unwrapped
 * by requestData into a ReturnModel.
 */
package com.gallerel.daonerbao.model.home

import com.gallerel.daonerbao.base.BaseModel
import com.gallerel.mybase.retrofit.ReturnModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class MessageModel : BaseModel() {
    suspend fun changeStatus(params: Map<String, String>, body: RequestBody): ReturnModel {

        return withContext(Dispatchers.IO) {
            requestData(api().clickPrivateMessage(params, body))
        }
    }

    suspend fun getData(params: Map<String, String>, body: RequestBody): ReturnModel {

        return withContext(Dispatchers.IO) {
            requestData(api().privateMessage(params, body))
        }
    }
}
