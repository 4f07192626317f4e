/*
 * Exposes two requests as suspend functions that switch to the IO dispatcher, send the caller's
 * params map and request body to an api() endpoint, and return requestData's result.
 */
package com.gallerel.daonerbao.model.home

import com.gallerel.daonerbao.base.BaseModel
import com.gallerel.mybase.retrofit.ReturnModel
import com.gallerel.mybase.retrofit.ReturnModelTwo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class HomeModel : BaseModel() {

    suspend fun bannerData(params: Map<String, String>, body: RequestBody): ReturnModel {
        return withContext(Dispatchers.IO) {
            requestData(api().getBannerList(params, body))
        }
    }

    suspend fun queryOrgInfo(params: Map<String, String>, body: RequestBody): ReturnModelTwo {
        return withContext(Dispatchers.IO) {
            // The trailing 1 gives ReturnModelTwo, unlike bannerData's single-argument
            // ReturnModel.
            requestData(api().uniteQueryOne(params, body), 1)
        }
    }


}
