package com.gallerel.daonerbao.model.mine

import com.gallerel.daonerbao.base.BaseModel
import com.gallerel.mybase.retrofit.ReturnModel
import com.gallerel.mybase.retrofit.ReturnModelTwo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

/**
 * Every call switches to Dispatchers.IO and passes map and body on unchanged. Body may be null.
 */
class RealNameOneModel :BaseModel(){
    /**
     * Only this call here yields ReturnModelTwo. RealNameResultModel and RealNameShowModel repeat
     * the same body, so edits here are not shared with them.
     */
    suspend fun getPreInfo(map: MutableMap<String, String>, body: RequestBody?): ReturnModelTwo {
        return withContext(Dispatchers.IO) {
            e(j().b(map, body), 1)
        }
    }
    suspend fun getRLFaceId(map: MutableMap<String, String>, body: RequestBody?): ReturnModel {
        return withContext(Dispatchers.IO) {
            f(j().n(map, body))
        }
    }
    suspend fun judgePersonInfo(map: MutableMap<String, String>, body: RequestBody?): ReturnModel {
        return withContext(Dispatchers.IO) {
            f(j().D(map, body))
        }
    }
    suspend fun merchantIncoming(map: MutableMap<String, String>, body: RequestBody?): ReturnModel {
        return withContext(Dispatchers.IO) {
            f(j().e(map, body))
        }
    }
    suspend fun ocrIDCard(map: MutableMap<String, String>, body: RequestBody?): ReturnModel {
        return withContext(Dispatchers.IO) {
            f(j().i(map, body))
        }
    }
    suspend fun uploadImg(map: MutableMap<String, String>, body: RequestBody?): ReturnModel {
        return withContext(Dispatchers.IO) {
            f(j().w(map, body))
        }
    }
}
