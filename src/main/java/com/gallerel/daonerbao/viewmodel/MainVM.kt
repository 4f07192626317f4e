/*
 * Turns model calls into LiveData for observers: checkUpdate signs a request and publishes the
 * reply as UpdateData, delayBack reruns it after a pause, and downApp relays each download
 * progress bean. Each call goes through launch, whose second block serves as the fallback path.
 */
package com.gallerel.daonerbao.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import api.ApiRequests
import com.gallerel.daonerbao.beans.DownloadProcessBean
import com.gallerel.daonerbao.beans.UpdateData
import com.gallerel.daonerbao.model.MainModel
import com.gallerel.mybase.BaseViewModel
import com.google.gson.Gson
import kotlinx.coroutines.delay
import okhttp3.RequestBody
import util.JsonUtil

class MainVM(private val model: MainModel): BaseViewModel() {
    var updateData: MutableLiveData<UpdateData> = MutableLiveData()
    val downloadProgress: MutableLiveData<DownloadProcessBean> = MutableLiveData()
    val loadFailed: MutableLiveData<Boolean> = MutableLiveData()

    fun checkUpdate(token: String) {
        val request = ApiRequests.buildAppKeyRequest(token)
        launch(
            {
                // The request map must hold the signature headers under "sign" and the RequestBody
                // under "body"; the casts throw if either value has another type.
                val sig = request["sign"] as Map<String, String>
                val body = request["body"] as RequestBody
                val result = model.checkUpdate(sig, body)
                // resultData is written back to JSON and parsed again, turning whatever structure
                // the model returns into a typed UpdateData.
                val json = JsonUtil.toJson(result.resultData)
                updateData.value = Gson().fromJson(json, UpdateData::class.java)
            },
            {
                loadFailed.value = true
            }
        )

    }
    fun delayBack(token: String, time: Long){
        launch(
            {
                delay(time)
                checkUpdate(token)
            },
            {
                checkUpdate(token)
            }
        )
    }

    fun downApp(context: Context, fileName: String, time: String){
        launch(
            {
                model.downApp(context, fileName, time) { downloadProgress.value = it }
            },
            { e ->
                downloadProgress.value = DownloadProcessBean(
                    0, 0, 0,
                    e.message ?: "下载失败",
                    false
                )
            }
        )
    }
}
