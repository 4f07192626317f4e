// Stand-in for me.jessyan:retrofit-url-manager (not served): see the class comment.
package me.jessyan.retrofiturlmanager

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for me.jessyan:retrofit-url-manager (not served). Keeps base URLs by name (putDomain);
 * its OkHttp interceptor sends a request carrying a "Domain-Name" header to the URL kept under
 * that name: scheme, host and port swapped, the domain's path put before the request's path.
 */
class RetrofitUrlManager private constructor() {
    private val domains = ConcurrentHashMap<String, HttpUrl>()

    private val interceptor = Interceptor { chain -> chain.proceed(processRequest(chain.request())) }

    fun with(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder.addInterceptor(interceptor)

    fun putDomain(domainName: String, domainUrl: String) {
        domains[domainName] = HttpUrl.get(domainUrl)
    }

    private fun processRequest(request: Request): Request {
        val name = request.header(DOMAIN_NAME) ?: return request
        val builder = request.newBuilder().removeHeader(DOMAIN_NAME)
        val domain = domains[name] ?: return builder.build()
        val url = request.url().newBuilder()
            .scheme(domain.scheme())
            .host(domain.host())
            .port(domain.port())
            .encodedPath("/")
        domain.encodedPathSegments().filter { it.isNotEmpty() }.forEach { url.addEncodedPathSegment(it) }
        request.url().encodedPathSegments().filter { it.isNotEmpty() }.forEach { url.addEncodedPathSegment(it) }
        return builder.url(url.build()).build()
    }

    companion object {
        const val DOMAIN_NAME = "Domain-Name"
        private val INSTANCE = RetrofitUrlManager()

        @JvmStatic
        fun getInstance(): RetrofitUrlManager = INSTANCE
    }
}
