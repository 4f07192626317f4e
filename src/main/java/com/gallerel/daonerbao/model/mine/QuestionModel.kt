/*
 * Wraps three problem-related API calls for coroutine callers. Each method switches to
 * Dispatchers.IO, builds the call from the header map and request body, and returns the inherited
 * request result as a ReturnModel.
 */
package com.gallerel.daonerbao.model.mine

import com.gallerel.daonerbao.base.BaseModel
import com.gallerel.mybase.retrofit.ReturnModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class QuestionModel:BaseModel() {

    suspend fun queryInfo(map: Map<String, String>, body: RequestBody): ReturnModel{
        // The caller resumes on its own dispatcher once withContext hands back the result.
        return withContext(Dispatchers.IO){
            request(api().getProblemInfo(map,body))
        }
    }
    suspend fun queryList(map: Map<String, String>, body: RequestBody): ReturnModel{
        return withContext(Dispatchers.IO){
            request(api().getProblemTitleList(map,body))
        }
    }
    suspend fun queryType(map: Map<String, String>, body: RequestBody): ReturnModel{
        return withContext(Dispatchers.IO){
            request(api().getProblemTypeList(map,body))
        }
    }
}
