/*
 * Runs the uniteQueryOne lookup on Dispatchers.IO and passes 1 to request, so the result comes
 * back as a ReturnModelTwo.
 */
package com.gallerel.daonerbao.model.mine

import com.gallerel.daonerbao.base.BaseModel
import com.gallerel.mybase.retrofit.ReturnModelTwo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class RealNameResultModel :BaseModel() {

    suspend fun getPreInfo(headerMap: Map<String, String>, body: RequestBody): ReturnModelTwo{
        return withContext(Dispatchers.IO){
            request(api().uniteQueryOne(headerMap,body),1)
        }
    }
}
