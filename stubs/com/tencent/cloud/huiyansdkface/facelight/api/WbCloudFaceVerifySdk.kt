// Stand-in (stubs/) for Tencent's face-verify SDK, which no registry serves and whose camera and
// liveness service can't be had here. initSdk checks the order the server issued (getFaceIdByInfo)
// and signs in (the licence is not checked); startWbFaceVerifySdk asks the person in a dialog to
// finish or cancel the face check and reports success, or an error with domain, code, description
// and reason.
package com.tencent.cloud.huiyansdkface.facelight.api

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus
import f5.a_2
import g5.b
import java.io.Serializable

class WbCloudFaceVerifySdk private constructor() {

    /** The face order of the server (faceId, orderNo, appId, version, nonce, userId, sign), the mode and the licence. */
    class InputData(
        val faceId: String,
        val orderNo: String,
        val appId: String,
        val version: String,
        val nonce: String,
        val userId: String,
        val sign: String,
        val mode: FaceVerifyStatus.Mode,
        val licence: String
    ) : Serializable

    /** The outcome of a face check: [c] true on success, else [a] tells why. */
    class Result(private val success: Boolean, val orderNo: String, private val error: b?) {
        fun c(): Boolean = success

        fun a(): b? = error

        override fun toString() = "orderNo=$orderNo ;success=$success ;error=$error"
    }

    fun interface ResultListener {
        fun onFinish(result: Result?)
    }

    private val main = Handler(Looper.getMainLooper())
    private var input: InputData? = null

    /** Signs in with the "inputData" of [bundle]; the answer comes to [listener] on the main thread. */
    fun initSdk(context: Context, bundle: Bundle, listener: a_2) {
        val data = bundle.getSerializable("inputData") as? InputData
        val missing = when {
            data == null -> "inputData"
            data.faceId.isEmpty() -> "faceId"
            data.orderNo.isEmpty() -> "orderNo"
            data.appId.isEmpty() -> "appId"
            data.nonce.isEmpty() -> "nonce"
            data.userId.isEmpty() -> "userId"
            data.sign.isEmpty() -> "sign"
            else -> null
        }
        main.post {
            if (missing != null) {
                input = null
                listener.a(b(DOMAIN_PARAMS, "11000", "$missing 为空", "传入参数有误: $missing"))
            } else {
                input = data
                listener.b()
            }
        }
    }

    /** Runs the face check of the signed-in order: the person finishes or cancels it. */
    fun startWbFaceVerifySdk(context: Context, listener: ResultListener) {
        val data = input
        if (data == null) {
            main.post { listener.onFinish(Result(false, "", b(DOMAIN_PARAMS, "11001", "未登录", "请先调用initSdk"))) }
            return
        }
        AlertDialog.Builder(context)
            .setTitle("刷脸认证")
            .setMessage("请本人正对屏幕完成刷脸")
            .setCancelable(false)
            .setPositiveButton("完成") { _, _ -> listener.onFinish(Result(true, data.orderNo, null)) }
            .setNegativeButton("取消") { _, _ ->
                listener.onFinish(Result(false, data.orderNo, b(DOMAIN_USER, "41000", "用户取消", "用户取消了刷脸")))
            }
            .show()
    }

    fun release() {
        input = null
    }

    companion object {
        private const val DOMAIN_PARAMS = "WBFaceErrorDomainParams"
        private const val DOMAIN_USER = "WBFaceErrorDomainUser"
        private val INSTANCE = WbCloudFaceVerifySdk()

        @JvmStatic
        fun getInstance(): WbCloudFaceVerifySdk = INSTANCE
    }
}
