/*
 * Runs uniteQueryOne on Dispatchers.IO with the given headers and body, returning request's
 * ReturnModelTwo; it matches RealNameResultModel.getPreInfo exactly.
 */
package com.gallerel.daonerbao.model.mine

import com.gallerel.daonerbao.base.BaseModel
import com.gallerel.mybase.retrofit.ReturnModelTwo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class RealNameShowModel :BaseModel() {

    suspend fun getPreInfo(headerMap: Map<String, String>, body: RequestBody): ReturnModelTwo{
        return withContext(Dispatchers.IO){
            request(api().uniteQueryOne(headerMap,body),1)
        }
    }
}
