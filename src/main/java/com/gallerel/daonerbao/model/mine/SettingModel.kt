/*
 * Wraps two API calls, cancellation info and merchant lookup, as suspend functions that run on the
 * IO dispatcher and return a ReturnModel.
 */
package com.gallerel.daonerbao.model.mine

import com.gallerel.daonerbao.base.BaseModel
import com.gallerel.mybase.retrofit.ReturnModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class SettingModel : BaseModel() {
    suspend fun cancelInfo(
        headerMap: Map<String, String>,
        body: RequestBody
    ): ReturnModel {
        // The API call is built and executed inside withContext, so a caller on the main thread
        // suspends instead of blocking.
        return withContext(Dispatchers.IO) {
            return@withContext execute(api().getCancellationInfo(headerMap, body))
        }
    }

    suspend fun queryMerchantInfo(
        headerMap: Map<String, String>,
        body: RequestBody
    ): ReturnModel {
        return withContext(Dispatchers.IO) {
            return@withContext execute(api().queryMerchant(headerMap, body))
        }
    }
}
