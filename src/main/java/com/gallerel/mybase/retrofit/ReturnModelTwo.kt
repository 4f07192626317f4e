/*
 * Gson envelope; on success, the caller must parse the data string as JSON once more.
 */
package com.gallerel.mybase.retrofit

/** The unite-query API's answer: code "0000" on success, data is the result as a JSON string. */
data class ReturnModelTwo(
    val code: String?,
    val msg: String?,
    val data: String?
) {
    companion object {
        const val SUCCESS = "0000"
    }
}
