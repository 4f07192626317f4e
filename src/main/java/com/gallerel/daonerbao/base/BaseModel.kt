/*
 * Gives models the shared ApiService from AppClient and one blocking runner, request. request
 * turns an HTTP failure or a server error code into a thrown Exception whose message the caller
 * can show.
 */
package com.gallerel.daonerbao.base

import api.ApiService
import com.gallerel.mybase.retrofit.AppClient
import com.gallerel.mybase.retrofit.ReturnModel
import com.gallerel.mybase.retrofit.ReturnModelTwo
import retrofit2.Call

/**
 * Base of the models. The runners execute a call (on the caller's thread: the models switch to
 * Dispatchers.IO) and return its body, or throw an Exception carrying the server's message.
 * flag 0: a ReturnModel, 1: a ReturnModelTwo (an empty data ends in "custom_query_empty"),
 * 2: the ResponseBody as it comes.
 */
open class BaseModel {

    fun api(): ApiService = AppClient.api

    fun getApi(): ApiService = api()

    fun <T> request(call: Call<T>, flag: Int = 0): T {
        val response = call.execute()
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            // A non-2xx status and an empty body both end here. For example, a 404 gives
            // 网络错误(404).
            throw Exception("网络错误(${response.code()})")
        }
        when (flag) {
            // The cast throws ClassCastException if the call's body type is not ReturnModel; flag
            // 1 needs ReturnModelTwo in the same way.
            0 -> with(body as ReturnModel) {
                if (resultCode != ReturnModel.SUCCESS) throw Exception(resultMsg)
            }
            1 -> with(body as ReturnModelTwo) {
                if (code != ReturnModelTwo.SUCCESS) throw Exception(msg)
                if (data.isNullOrEmpty()) throw Exception("custom_query_empty")
            }
        }
        // Any flag other than 0 or 1 returns the body with no check of its content.
        return body
    }

    /**
     * requestData and execute only forward to request, with the same flag rules.
     */
    fun <T> requestData(call: Call<T>, flag: Int = 0): T = request(call, flag)

    fun <T> execute(call: Call<T>, flag: Int = 0): T = request(call, flag)
}
