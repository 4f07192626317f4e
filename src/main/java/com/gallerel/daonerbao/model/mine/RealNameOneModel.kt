/*
 * Holds six suspend calls about real-name checks: a lookup, face id fetch, validation, auth
 * submission, ID card recognition and image upload. Each runs on Dispatchers.IO with a
 * caller-supplied header map and body, and the class keeps no state of its own.
 */
package com.gallerel.daonerbao.model.mine

import com.gallerel.daonerbao.base.BaseModel
import com.gallerel.mybase.retrofit.ReturnModel
import com.gallerel.mybase.retrofit.ReturnModelTwo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class RealNameOneModel :BaseModel(){
    suspend fun getPreInfo(map: Map<String, String>, body: RequestBody): ReturnModelTwo {
        return withContext(Dispatchers.IO) {
            // Unlike its siblings, this call passes an extra 1 to request, and its result is typed
            // ReturnModelTwo rather than ReturnModel.
            request(api().uniteQueryOne(map, body), 1)
        }
    }
    suspend fun getRLFaceId(map: Map<String, String>, body: RequestBody): ReturnModel {
        // api() is called inside the block, so even building the request runs off the caller's
        // thread.
        return withContext(Dispatchers.IO) {
            request(api().getFaceIdByInfo(map, body))
        }
    }
    suspend fun judgePersonInfo(map: Map<String, String>, body: RequestBody): ReturnModel {
        return withContext(Dispatchers.IO) {
            request(api().validateRealName(map, body))
        }
    }
    suspend fun merchantIncoming(map: Map<String, String>, body: RequestBody): ReturnModel {
        return withContext(Dispatchers.IO) {
            request(api().realNameAuth(map, body))
        }
    }
    suspend fun ocrIDCard(map: Map<String, String>, body: RequestBody): ReturnModel {
        return withContext(Dispatchers.IO) {
            request(api().recognizeIdCard(map, body))
        }
    }
    suspend fun uploadImg(map: Map<String, String>, body: RequestBody): ReturnModel {
        return withContext(Dispatchers.IO) {
            request(api().uploadImage(map, body))
        }
    }
}
