/*
 * One shared instance holds at most one pending answer for the page: a file-chooser callback or a
 * legacy single-Uri callback. A start method stores the callback and launches the recorder.
 * handleActivityResult, onPermissionDenied and a failed launch all end in deliver, which answers
 * and then clears both callbacks, so each request is answered once. The host activity must route
 * its activity result and permission outcome here, or the page keeps waiting.
 */
package helper

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import common.AppConfig

/**
 * 网页人脸核身：配置 WebView，识别人脸页的录像请求（文件选择器）和来源，
 * 用前置摄像头录像（请求码 17），把录好的视频交回网页
 */
class FaceVerifyHelper private constructor() {

    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var uploadCallback: ValueCallback<Uri>? = null

    /** 人脸页需要的 WebView 设置 */
    fun setupWebViewSettings(webView: WebView?, context: Context) {
        val settings = webView?.settings ?: return
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.allowFileAccess = true
        settings.mediaPlaybackRequiresUserGesture = false
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
    }

    /** 人脸页的文件选择：要求录制视频 */
    fun isFaceVerifyChooser(webView: WebView?, params: WebChromeClient.FileChooserParams?, acceptType: String?): Boolean {
        val type = params?.acceptTypes?.firstOrNull() ?: acceptType
        return type != null && type.startsWith("video") && (params == null || params.isCaptureEnabled)
    }

    /** 来源是否为配置的人脸核身页（app.faceOrigins，逗号分隔） */
    fun isFaceVerifyOrigin(origin: String): Boolean =
        AppConfig.get("app.faceOrigins").split(",").map { it.trim().trimEnd('/') }
            .any { it.isNotEmpty() && it == origin.trimEnd('/') }

    fun setFilePathCallback(callback: ValueCallback<Array<Uri>>?) {
        filePathCallback = callback
    }

    /** 文件选择器方式：录像结果交给 filePathCallback */
    fun startFaceVerify(
        webView: WebView?,
        callback: ValueCallback<Array<Uri>>?,
        activity: Activity,
        params: WebChromeClient.FileChooserParams?
    ): Boolean {
        if (!isFaceVerifyChooser(webView, params, null)) return false
        filePathCallback = callback
        return startRecord(activity)
    }

    /** 旧接口方式：录像结果交给单个 Uri 的 uploadCallback */
    fun startLegacyFaceVerify(callback: ValueCallback<Uri>?, acceptType: String?, activity: Activity): Boolean {
        if (callback == null) return false
        uploadCallback = callback
        return startRecord(activity)
    }

    private fun startRecord(activity: Activity): Boolean {
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            .putExtra("android.intent.extras.CAMERA_FACING", 1)
            .putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
            .putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
        return try {
            // The result comes back through handleActivityResult with request code 17.
            activity.startActivityForResult(intent, REQUEST_RECORD_VIDEO)
            true
        } catch (e: ActivityNotFoundException) {
            // With no app to take the intent, the page is answered at once with no file.
            deliver(null)
            false
        }
    }

    /** 录像返回（请求码 17）：把视频交回网页，取消则交回空 */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_RECORD_VIDEO) return
        // A cancel or failure sends null: the file chooser then gets a null array and the legacy
        // callback a null Uri.
        deliver(if (resultCode == Activity.RESULT_OK) data?.data else null)
    }

    /** 没有相机/录音权限：告诉网页本次没有文件 */
    fun onPermissionDenied() {
        deliver(null)
    }

    private fun deliver(uri: Uri?) {
        // The array form wraps the single Uri; both callbacks are called in case both are set,
        // then cleared, so a late result cannot answer again.
        filePathCallback?.onReceiveValue(uri?.let { arrayOf(it) })
        uploadCallback?.onReceiveValue(uri)
        filePathCallback = null
        uploadCallback = null
    }

    companion object {
        const val REQUEST_RECORD_VIDEO = 17
        /**
         * Created together with the companion; its callbacks live as long as the process, across
         * activities.
         */
        private val instance = FaceVerifyHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
