/*
 * Gson envelope; resultData stays untyped, so Gson fills it with maps, lists or primitives.
 */
package com.gallerel.mybase.retrofit

/** The user/merchant APIs' answer: resultCode "200" on success, else resultMsg tells why. */
data class ReturnModel(
    val resultCode: String?,
    val resultMsg: String?,
    val resultData: Any?
) {
    companion object {
        const val SUCCESS = "200"
    }
}
