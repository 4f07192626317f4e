/*
 * Builds one Retrofit ApiService, with JSON bodies parsed by Gson and an OkHttp client from
 * RetrofitUrlManager, so requests can be redirected to other registered domains.
 */
package com.gallerel.mybase.retrofit

import api.ApiService
import common.AppConfig
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The Retrofit service of the back end, at the base URL of the app.baseUrl setting. */
object AppClient {
    @JvmField
    val BASE_URL: String = AppConfig.get("app.baseUrl")

    /** The image server ("upload" domain), from the app.baseUrlImg setting. */
    @JvmField
    val BASE_URL_IMG: String = AppConfig.get("app.baseUrlImg")

    /**
     * lazy, so the service is built once on first access; Retrofit requires BASE_URL to end in
     * "/".
     */
    val api: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(RetrofitUrlManager.getInstance().with(OkHttpClient.Builder()).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
