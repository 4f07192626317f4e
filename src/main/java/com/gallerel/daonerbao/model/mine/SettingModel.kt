package com.gallerel.daonerbao.model.mine

import com.gallerel.daonerbao.base.BaseModel
import com.gallerel.mybase.retrofit.ReturnModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class SettingModel : BaseModel() {
    suspend fun cancelInfo(
        map: Map<String, String>,
        requestBody: RequestBody
    ): ReturnModel {
        return withContext(Dispatchers.IO) {
            return@withContext execute(api().cancelInfo(map, requestBody))
        }
    }

    suspend fun queryMerchantInfo(
        map: Map<String, String>,
        requestBody: RequestBody
    ): ReturnModel {
        return withContext(Dispatchers.IO) {
            return@withContext execute(api().queryMerchantInfo(map, requestBody))
        }
    }
}
