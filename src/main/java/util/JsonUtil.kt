/*
 * Serialises any value to JSON with one shared Gson; both methods give the same output.
 */
package util

import com.google.gson.Gson

object JsonUtil {
    private val gson = Gson()

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    @JvmStatic
    fun toJsonString(value: Any?): String = toJson(value)
}
