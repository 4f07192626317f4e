/*
 * One client, built on the first getClient and shared afterwards, so its connection pool and
 * threads are reused.
 */
package network

import okhttp3.OkHttpClient

/** The OkHttp client that Glide loads network images with. */
object HttpClientProvider {
    private val instance: OkHttpClient by lazy { OkHttpClient.Builder().build() }

    @JvmStatic
    fun getClient(): OkHttpClient = instance
}
