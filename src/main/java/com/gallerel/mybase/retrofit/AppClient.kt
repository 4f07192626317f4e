package com.gallerel.mybase.retrofit

object AppClient {
    /** The merchant back end; the setting app.server.url points it elsewhere (tests and runs: this machine). */
    val BASE_URL: String = System.getProperty("app.server.url") ?: "http://127.0.0.1:8080/"
}
