/*
 * Offers one suspend query that moves to the IO dispatcher, forwards the caller's params and body
 * to api().uniteQueryOne, and returns the reply unwrapped by requestData as a ReturnModelTwo.
 */
package com.gallerel.daonerbao.model.home

import com.gallerel.daonerbao.base.BaseModel
import com.gallerel.mybase.retrofit.ReturnModelTwo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class MachineDeduDesModel : BaseModel(){

    suspend fun queryData(params: Map<String,String>, body: RequestBody): ReturnModelTwo {

        return withContext(Dispatchers.IO) {
            // Same uniteQueryOne endpoint as HomeModel.queryOrgInfo; the 1 makes requestData return
            // ReturnModelTwo.
            requestData(api().uniteQueryOne(params,body),1)
        }
    }

}
