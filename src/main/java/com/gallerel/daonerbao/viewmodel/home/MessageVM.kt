/*
 * Loads paged messages and marks one message read through MessageModel. Each call builds an
 * ApiRequests map, casts its "sign" entry to a header map and its "body" entry to a RequestBody,
 * and runs the model call in BaseViewModel's launch, whose second block handles errors.
 */
package com.gallerel.daonerbao.viewmodel.home

import androidx.lifecycle.MutableLiveData
import api.ApiRequests
import com.gallerel.daonerbao.beans.MessageData
import com.gallerel.daonerbao.model.home.MessageModel
import com.gallerel.mybase.BaseViewModel
import com.google.gson.Gson
import okhttp3.RequestBody
import util.JsonUtil
import util.ParameterizedTypeImpl

class MessageVM(private val model: MessageModel): BaseViewModel() {
    var messages = MutableLiveData<List<MessageData>>()

    fun changeMsgStatus(token: String, messageId: String){
        val datas = ApiRequests.buildMessageReadRequest(token, messageId)
        launch({
            val signs = datas["sign"] as Map<String, String>
            val data = datas["body"] as RequestBody
            model.changeStatus(signs, data)
        },{})
    }

    fun getMsgData(token: String, page: String, pageSize: String){
        val datas = ApiRequests.buildPageRequest(token, page, pageSize)
        launch ({
            val signs = datas["sign"] as Map<String, String>
            val data = datas["body"] as RequestBody
            val result = model.getData(signs, data)
            val json = JsonUtil.toJson(result.resultData)
            // resultData is serialized back to JSON so that Gson can rebuild it with MessageData
            // elements.
            val messages: List<MessageData> = Gson().fromJson(json, ParameterizedTypeImpl(MessageData::class.java))
            this.messages.value = messages
        }, {
            // A failed load publishes an empty list, which replaces any earlier page.
            messages.value = emptyList()
        })
    }
}
