/*
 * Holds two merchant queries run as suspend calls on the IO dispatcher. getMerById returns
 * ReturnModelTwo via uniteQueryOne, while queryInNetType returns ReturnModel via
 * queryRegisterStatus; the result type follows from whether requestData receives the extra 1.
 */
package com.gallerel.daonerbao.model.home

import com.gallerel.daonerbao.base.BaseModel
import com.gallerel.mybase.retrofit.ReturnModel
import com.gallerel.mybase.retrofit.ReturnModelTwo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class QueryMerchantNetModel : BaseModel() {
    suspend fun getMerById(params: Map<String, String>, body: RequestBody): ReturnModelTwo {
        return withContext(Dispatchers.IO) {
            // Shares api().uniteQueryOne with HomeModel.queryOrgInfo; only params and body differ.
            requestData(api().uniteQueryOne(params, body), 1)
        }
    }

    suspend fun queryInNetType(params: Map<String, String>, body: RequestBody): ReturnModel {
        return withContext(Dispatchers.IO) {
            requestData(api().queryRegisterStatus(params, body))
        }
    }
}
