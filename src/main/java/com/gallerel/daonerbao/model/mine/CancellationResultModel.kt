/*
 * Exposes one suspend call that switches to the IO dispatcher and returns execute's ReturnModel
 * for the revokeCancellation request built from para and obj.
 */
package com.gallerel.daonerbao.model.mine

import com.gallerel.daonerbao.base.BaseModel
import com.gallerel.mybase.retrofit.ReturnModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class CancellationResultModel : BaseModel() {
    //注销用户
    suspend fun cancel(para: Map<String, String>, obj: RequestBody): ReturnModel =
        withContext(Dispatchers.IO) {
            execute(getApi().revokeCancellation(para, obj))
        }
}
