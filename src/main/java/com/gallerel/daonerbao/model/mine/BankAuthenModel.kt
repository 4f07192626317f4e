/*
 * Runs three independent suspend calls: image upload, bank card recognition and card
 * authentication. None calls another, so the code imposes no order and the caller sequences them.
 */
package com.gallerel.daonerbao.model.mine

import com.gallerel.daonerbao.base.BaseModel
import com.gallerel.mybase.retrofit.ReturnModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class BankAuthenModel : BaseModel() {

    // 上传图片
    suspend fun uploadImg(para: Map<String, String>, obj: RequestBody): ReturnModel =
        withContext(Dispatchers.IO) {
            // withContext keeps the network call off the caller's dispatcher and resumes the
            // caller with execute's ReturnModel.
            execute(getApi().uploadImage(para, obj))
        }

    // 识别银行卡信息
    suspend fun ocrBankCard(para: Map<String, String>, obj: RequestBody): ReturnModel =
        withContext(Dispatchers.IO) {
            execute(getApi().recognizeBankCard(para, obj))
        }

    // 多要素认证
    suspend fun bankAuthen(para: Map<String, String>, obj: RequestBody): ReturnModel =
        withContext(Dispatchers.IO) {
            execute(getApi().cardAuth(para, obj))
        }


}
