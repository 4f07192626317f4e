/*
 * Builds the signature text from the sign map in that map's own iteration order, so callers must
 * pass a map whose order the server expects.
 */
package common

import cn.hutool.crypto.SmUtil
import okhttp3.MediaType
import okhttp3.RequestBody
import util.JsonUtil

/**
 * Signs a request built by ApiRequests. The result holds "sign": the headers for @HeaderMap
 * (timestamp, token when there is one, and sign = SM3 of the signed params as key=value pairs
 * joined by '&', followed by the token), and "body": the JSON RequestBody of bodyParams.
 */
object RequestSigner {
    private val JSON = MediaType.parse("application/json; charset=utf-8")

    @JvmStatic
    @JvmOverloads
    fun sign(
        signParams: Map<String, String>,
        bodyParams: Map<String, String>,
        timestamp: String,
        token: String = "",
        type: String = ""
    ): Map<String, Any> {
        // Example: signParams {a=1, b=2} with token "t" give the text "a=1&b=2", and the sign is
        // SM3 of "a=1&b=2t". No value is escaped, and an empty map signs the token alone.
        val text = signParams.entries.joinToString("&") { "${it.key}=${it.value}" }
        val headers = HashMap<String, String>()
        headers["timestamp"] = timestamp
        // The token header is left out when the token is empty; the sign still appends the token,
        // which then adds nothing.
        if (token.isNotEmpty()) headers["token"] = token
        headers["sign"] = SmUtil.sm3(text + token)
        // An upload goes to the image server: the "upload" domain of RetrofitUrlManager
        if (type == "upload") headers["Domain-Name"] = "upload"
        return mapOf("sign" to headers, "body" to RequestBody.create(JSON, JsonUtil.toJson(bodyParams)))
    }
}
