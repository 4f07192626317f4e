package com.gallerel.daonerbao.model.mine

import com.gallerel.daonerbao.base.BaseModel
import com.gallerel.mybase.retrofit.ReturnModelTwo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class BankAuthenResultModel : BaseModel() {
    //获取用户信息列表
    suspend fun getList(para: Map<String, String>, obj: RequestBody): ReturnModelTwo =
        withContext(Dispatchers.IO) {
            // The 1 makes request return a ReturnModelTwo instead of a ReturnModel.
            request(getApi().uniteQueryOne(para, obj), 1)
        }
}
