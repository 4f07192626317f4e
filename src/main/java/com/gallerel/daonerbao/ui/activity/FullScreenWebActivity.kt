/*
 * Hosts one web page full-screen and bridges it to native features: camera, gallery, face
 * verification, QR scanning, volume keys, image saving, permissions and navigation. initView reads
 * the intent extras, appends the session query parameters to the URL, picks the title-bar layout
 * from showType and then calls initWebView, which installs both clients and the JsBridge before
 * loading the page. Requests from the page arrive as EventMessage objects on RxBus and are handled
 * in the subscription at the end of initView. Answers go back to the page through
 * evaluateJavascript calls to named page functions. While a WebView file-chooser or permission
 * request is pending, it is held in filePathCallback, fileUploadCallback or
 * pendingPermissionRequest and cleared once it has been answered.
 */
package com.gallerel.daonerbao.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioManager
import android.net.Uri
import android.net.http.SslError
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.base.BaseActivity
import com.gallerel.daonerbao.beans.PostFaceData
import com.gallerel.daonerbao.beans.WebGetData
import com.gallerel.daonerbao.beans.WebPostData
import com.gallerel.daonerbao.databinding.ActivityWebFullScreenBinding
import com.gallerel.daonerbao.factory.CommonWebFac
import com.gallerel.daonerbao.model.CommonWebModel
import com.gallerel.daonerbao.ui.activity.home.ScanCodeActivity
import com.gallerel.daonerbao.viewmodel.CommonWebVM
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import common.JsBridge
import api.PrefKeys
import device.ClientInfo
import event.EventMessage
import app.bluetooth.A2dpMonitor
import helper.FullScreenAdjuster
import app.bluetooth.AudioVolumes
import x0.ImagePicker.OnPictureResultListener as PictureResultCallback
import x0.ImagePicker as PictureSelectUtil
import helper.FaceVerifyHelper
import helper.SPUtils
import org.json.JSONObject
import permission.PermissionCallback
import permission.Permissions
import app.res.ViewIds
import statusbar.ImmersionBarUtil
import text.StringUtils
import util.Logger
import util.NavigationHelper
import util.ToastUtil
import bus.RxBus
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

class FullScreenWebActivity :
    BaseActivity<ActivityWebFullScreenBinding, CommonWebVM>() {

    /**
     * Assigned in initView before any SET_VOLUME message can be handled. onDestroy touches it only
     * while volumeControlEnabled is true, so an activity that never enabled volume control never
     * unregisters anything.
     */
    lateinit var audioDeviceHelper: A2dpMonitor

    /**
     * Starts true, becomes false in onPageFinished, and is set back to true on a load error or an
     * SSL error. onKeyDown leaves keys to the system while this is true.
     */
    var pageLoading: Boolean = true
    var url: String = ""
    var orgCode: String = ""
    var merchantCode: String = ""
    /**
     * Request code that onActivityResult treats as a file-chooser result.
     */
    val fileRequestCode: Int = 10000
    /**
     * Receiving this request code in onActivityResult starts the face-permission flow again with
     * the permission-request variant.
     */
    val cameraRequestCode: Int = 12
    /**
     * Set in initView from the user store, or to an empty string when no token is stored; it is
     * sent in the URL query and in the INIT_DATA payload.
     */
    lateinit var mToken: String
    /**
     * Built from a stored Long with a default of 0L, so a missing user id becomes the string "0".
     */
    lateinit var mUserId: String
    var deviceId: String = ""
    /**
     * Layout mode taken from the "show_type" extra: "1" and "2" are immersive and "3" hides the
     * back arrow. Any other value shows the title bar. Only "1" makes onKeyDown intercept keys.
     */
    var showType: String = "0"

    /**
     * Passed to startLegacyFaceVerify when the legacy face flow runs.
     */
    var faceVerifyUrl: String? = null

    var showProgress: Int = 0

    /**
     * True between the page's "start" and "end" SET_VOLUME messages. It decides whether the
     * volume-down limit in onKeyDown applies and whether onDestroy unregisters the listener.
     */
    var volumeControlEnabled: Boolean = false
    /**
     * Maximum STREAM_MUSIC volume, read once in initView. The volume floor is half of it and the
     * restore level is a third of it.
     */
    var maxVolume: Int = 0
    var volumeListener: A2dpMonitor.StateListener? = null

    //相册 视频最大可选数量
    private var maxSelectCount: Int = 300

    //扫码跳转
    val scanCodeLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onScanCodeResult(result)
    }

    /**
     * Only result code 200 forwards the scanned text to the page. Any other result, including a
     * cancelled scan, leaves the page without a callback. A missing "code" extra is sent as an
     * empty string.
     */
    private fun onScanCodeResult(result: ActivityResult) {
        val data = result.data
        if (result.resultCode == 200) {
            val code = data?.getStringExtra("code") ?: ""
            evaluateScanInfo(code)
        }
    }

    //识别人脸跳转
    val jumpFaceCheck: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onFaceCodeResult(result)
    }

    /**
     * Same contract as the scan result: code 200 passes the "code" extra, or an empty string, to
     * getFaceCodeFunc, and every other result is dropped.
     */
    private fun onFaceCodeResult(result: ActivityResult) {
        val data = result.data
        if (result.resultCode == 200) {
            val code: String = data?.getStringExtra("code") ?: ""
            evaluateFaceCode(code)
        }
    }

    /**
     * WebView handed over by onShowFileChooser for the face flow; startFaceVerify receives it
     * later.
     */
    private var webView: WebView? = null
    /**
     * Pending chooser answer from the WebView. Each path that answers it sets it back to null so
     * the next chooser request can be accepted.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Page permission request from a face-verification origin. It stays unanswered until the
     * runtime permission result is known.
     */
    private var pendingPermissionRequest: PermissionRequest? = null
    var fileChooserParams: WebChromeClient.FileChooserParams? = null
    /**
     * Single-Uri callback passed to the legacy face flow and answered with null on cancel paths.
     * Nothing in this class assigns it.
     */
    private var fileUploadCallback: ValueCallback<Uri>? = null

    /**
     * Must run after initView has finished building url, because it ends by loading that url. The
     * clients and the "android" JS interface are installed first so the first page load already
     * has them.
     */
    private fun initWebView() {
        binding?.webView?.setWebViewClient(webViewClient)
        binding?.webView?.setWebChromeClient(mWebChromeClient)
        //长按保存图片
        binding?.webView?.setOnLongClickListener { v: View? ->
            val result = binding?.webView?.hitTestResult

            // Only image hits, or images wrapped in a link, get the save dialog. Other long
            // presses fall through unchanged.
            if (result != null && (
                        result.type == WebView.HitTestResult.IMAGE_TYPE ||  //5
                                result.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) //8
            ) {
                val builder = AlertDialog.Builder(this)

                builder.setTitle("提示")
                builder.setMessage("保存图片到本地")

                builder.setPositiveButton(
                    "确认"
                ) { dialog: DialogInterface?, which: Int ->
                    // 执行长按保存操作
                    val extra = result.extra
                    // For images, hitTestResult.extra holds the image source. A data: URI is
                    // decoded locally, and anything else is handed to the view model as a URL.
                    if (extra != null && extra.startsWith("data:")) {
                        saveBase64Image(extra)
                    } else {
                        saveImageUrl(extra ?: "")
                    }
                }

                builder.setNegativeButton(
                    "取消"
                ) { dialog: DialogInterface?, which: Int -> }

                val dialog = builder.create()
                dialog.show()
            }

            // Returning false does not consume the long press, so the WebView still gets its
            // default long-press handling after the dialog is shown.
            false
        }
        // Face-verification WebView settings are applied here, before the interface is added and
        // the page is loaded.
        FaceVerifyHelper.getInstance().setupWebViewSettings(binding?.webView, applicationContext)
        //添加JS调用
        binding?.webView?.addJavascriptInterface(JsBridge(this), "android")

        // url already carries the appended session parameters when deal_url was true.
        binding?.webView?.loadUrl(url)
        Logger.debug("url--url", url)
    }


    /**
     * Hides the loading label the first time backFlag emits, and on every later emission.
     */
    override fun startObserve() {
        viewModel?.backFlag?.observe(this) {
            this.findViewById<TextView>(ViewIds.tvLoading).visibility = View.GONE

        }
    }


    /**
     * Shared by every navigation in this WebView. Its only state is pageLoading, which onKeyDown
     * reads.
     */
    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(
            view: WebView?,
            url: String?
        ) { //页面结束
            // Marks the page as ready, so that in mode "1" onKeyDown starts intercepting keys.
            pageLoading = false
        }

        override fun onPageStarted(
            view: WebView,
            url: String,
            favicon: Bitmap?
        ) { //页面开始
            super.onPageStarted(view, url, favicon)
        }


        override fun onReceivedError( //页面加载出错时回调
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // A failed resource load puts key handling back into pass-through mode, even when the
            // main page has already finished loading.
            pageLoading = true
            super.onReceivedError(view, request, error)
        }

        //ssl证书校验失败时取消加载
        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler,
            error: SslError
        ) {
            // The load is cancelled rather than continued, and pageLoading stays true, so keys
            // keep going to the system.
            pageLoading = true
            handler.cancel()
        }

        // Returning true means this method has handled the URL; returning false lets the WebView
        // load it itself.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url == null) {
                return false
            }
            //本页站点的http(s)在当前WebView加载，其他站点和微信、支付宝、电话等交给系统打开
            if ((url.startsWith("http:") || url.startsWith("https:")) && Uri.parse(url).host == Uri.parse(this@FullScreenWebActivity.url).host) {
                // Same-host http(s) links stay in this WebView. The host of the url field is
                // compared, and the query parameters added in initView do not affect that
                // comparison.
                view?.loadUrl(url)
                return true
            } else if (url.startsWith("http:") || url.startsWith("https:") ||
                url.startsWith("weixin:") ||
                url.startsWith("alipays:") ||
                url.startsWith("tel:") ||
                url.startsWith("baiduboxapp:")
            ) {
                // Links to other hosts and the listed app schemes open through the system. If no
                // app can handle the link, a toast is shown instead of crashing.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    ToastUtil.show("未找到可打开此链接的应用")
                }
                return true
            }
            // Any other scheme is left to the WebView's default handling.
            return false
        }
    }

    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {
        // Set to true once progress reaches 100. compareAndSet makes that a single transition from
        // false to true.
        val progressDone = AtomicBoolean(false)

        override fun onProgressChanged(
            view: WebView,
            newProgress: Int
        ) {
            super.onProgressChanged(view, newProgress)
            if (newProgress == 100) {
                progressDone.compareAndSet(false, true)
            }
        }

        // Every JavaScript confirm() is answered as accepted without showing a dialog. The code
        // assumes result is non-null.
        override fun onJsConfirm(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            // Calling confirm() resolves the page's confirm() call to true.
            result!!.confirm()
            return true
        }

        override fun onJsPrompt(
            view: WebView?,
            url: String?,
            message: String?,
            defaultValue: String?,
            result: JsPromptResult?
        ): Boolean {
            // Prompts keep the default WebChromeClient behaviour.
            return super.onJsPrompt(view, url, message, defaultValue, result)
        }

        // 返回 true 表示由 WebView 处理该文件选择请求
        override fun onShowFileChooser(
            view: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?
        ): Boolean {

            //检查相关的参数是否可以调用自定义方法
            if (FaceVerifyHelper.getInstance().isFaceVerifyChooser(view, fileChooserParams, null)) {
                //传值
                this@FullScreenWebActivity.webView =
                    view
                // The chooser's view, callback and params are kept because enterOldFaceVerify
                // reads them only after the permission callback fires.
                this@FullScreenWebActivity.filePathCallback =
                    filePathCallback
                this@FullScreenWebActivity.fileChooserParams =
                    fileChooserParams
                // The helper also holds the callback, so it can answer the chooser when
                // verification ends.
                FaceVerifyHelper.getInstance()
                    .setFilePathCallback(filePathCallback)
                //检查相机权限进入调用
                requestFacePermission(false, false)
            } else {
                // Stored here as well as inside showFileChooserDialog; both assignments set the
                // same value.
                this@FullScreenWebActivity.filePathCallback =
                    filePathCallback
                //弹出拍照和相册
                showFileChooserDialog(filePathCallback!!)
            }
            // Returning true tells the WebView that this activity owns the callback and must
            // answer it exactly once.
            return true
        }


        // Requests from face-verification origins go through requestFacePermission. Other origins
        // can only get camera and microphone, and any other resource is denied.
        override fun onPermissionRequest(request: PermissionRequest?) {
            if (request != null && request.origin != null
                && FaceVerifyHelper.getInstance().isFaceVerifyOrigin(request.origin.toString())
            ) {
                // Kept so that enterTrtcFaceVerify or the denial path can answer the request after
                // the runtime permission dialog.
                pendingPermissionRequest = request
                requestFacePermission(true, false)
            } else {
                var needCamera = false
                // needCamera is true if either video capture or audio capture is requested. For
                // example, [VIDEO_CAPTURE, MIDI_SYSEX] gives true, and only VIDEO_CAPTURE is
                // granted later.
                if (request?.resources != null) {
                    //是否请求相机或麦克风（只给这两样，且在运行时权限之后；其他资源拒绝）
                    needCamera = request.resources!!.contains(
                        PermissionRequest.RESOURCE_VIDEO_CAPTURE
                    ) || request.resources!!.contains(PermissionRequest.RESOURCE_AUDIO_CAPTURE)
                }
                if (needCamera) {
                    // CAMERA and RECORD_AUDIO are both requested even when the page asked for only
                    // one of them.
                    Permissions.request(this@FullScreenWebActivity,
                        object : PermissionCallback {
                            override fun onGranted(
                                permissions: List<String>,
                                all: Boolean
                            ) {
                                // The page resources are granted only when every runtime
                                // permission was granted; the list is filtered down to video and
                                // audio capture.
                                if (all) {
                                    request?.grant(request.resources.filter { it == PermissionRequest.RESOURCE_VIDEO_CAPTURE || it == PermissionRequest.RESOURCE_AUDIO_CAPTURE }.toTypedArray())
                                }
                            }

                            override fun onDenied(
                                permissions: List<String>,
                                never: Boolean
                            ) {
                                // If any runtime permission is denied, the whole page request is
                                // denied.
                                request?.deny()
                            }
                        },
                        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
                    )
                } else {
                    // Requests without video or audio capture, or with a null resource list, are
                    // denied at once.
                    request?.deny()
                }
            }
        }

        // Location access for the page depends on the runtime location permissions.
        override fun onGeolocationPermissionsShowPrompt(
            origin: String?,
            callback: GeolocationPermissions.Callback?
        ) {
            Permissions.request(
                this@FullScreenWebActivity,
                object : PermissionCallback {
                    override fun onGranted(
                        permissions: List<String>,
                        all: Boolean
                    ) { //同意授权
                        // With all permissions granted, the origin is allowed. The third argument,
                        // true, asks the WebView to remember that decision.
                        if (all) {
                            callback?.invoke(origin, true, true)
                        } else {
                            // A partial grant is treated as a refusal, and that refusal is also
                            // remembered.
                            callback?.invoke(origin, false, true)
                        }
                    }

                    override fun onDenied(
                        permissions: List<String>,
                        never: Boolean
                    ) { //拒绝
                        // The base callback runs first, then the page is told that access is
                        // refused.
                        super.onDenied(permissions, never)
                        callback?.invoke(origin, false, true)
                    }
                },
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }
    }

    /**
     * 显示文件选择菜单：拍照或相册
     */
    val pickOptions = arrayOf("拍照", "相册")
    /**
     * Shows a two-item menu; the selected index chooses camera (0) or gallery (1) for
     * openImagePicker.
     */
    private fun showFileChooserDialog(filePathCallback: ValueCallback<Array<Uri>>) {
        this.filePathCallback = filePathCallback
        // The item listener compares strings against pickOptions, so both lists must stay in the
        // same order.
        AlertDialog.Builder(this).setItems(pickOptions) { dialog: DialogInterface, which: Int ->
            if (pickOptions[which] == pickOptions[0]) {
                openImagePicker(0)
            } else if (pickOptions[which] == pickOptions[1]) {
                openImagePicker(1)
            }
            // Dismissing after a selection does not trigger the cancel listener, so
            // filePathCallback stays pending for the picker result.
            dialog.dismiss()
        }.setOnCancelListener { dialog: DialogInterface ->
            // 设置返回值为空数组，这样才能弹出下次文件选择器
            this@FullScreenWebActivity.filePathCallback!!.onReceiveValue(arrayOf())
            // Clearing the callback after the empty answer stops a second answer from being sent
            // to the same chooser.
            this@FullScreenWebActivity.filePathCallback = null
            dialog.dismiss()
        }.show()
    }

    //0 拍照 1 相册
    fun openImagePicker(type: Int) {
        // Only the first selected media item is returned to the page, even though up to
        // maxSelectCount items can be picked.
        val callback = object : PictureResultCallback {
            override fun onResult(result: ArrayList<LocalMedia?>?) {
                // This branch needs a non-empty list with a non-null first item; otherwise one of
                // the pending callbacks is answered with null.
                if (result != null && result.size > 0 && result[0] != null) {
                    // The compressed file is preferred when the picker produced one; otherwise the
                    // real path is used. Either path is turned into a file Uri.
                    val path = if (result[0]?.isCompressed!!) {
                        result[0]?.compressPath!!
                    } else {
                        result[0]?.realPath!!
                    }
                    val uris = arrayOf(Uri.fromFile(File(path)))
                    // Assumes filePathCallback is still pending; it was set by onShowFileChooser
                    // or showFileChooserDialog.
                    filePathCallback!!.onReceiveValue(uris)
                    filePathCallback = null
                } else if (fileUploadCallback != null) {
                    fileUploadCallback!!.onReceiveValue(null)
                    fileUploadCallback = null
                } else if (filePathCallback != null) {
                    filePathCallback!!.onReceiveValue(null)
                    filePathCallback = null
                }
            }
        }
        // Any type other than 0 or 1 opens nothing and leaves the callback pending.
        if (type == 0) {
            PictureSelectUtil.openCamera(this, callback, maxSelectCount)
        } else if (type == 1) {
            PictureSelectUtil.openGallery(this, callback, maxSelectCount)
        }
    }

    /**
     * Converts an activity result into the chooser answer. Only RESULT_OK with a data string
     * yields one Uri; every other case answers null, which the WebView reads as a cancel.
     */
    @TargetApi(21)
    fun onFileChooserResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (filePathCallback == null) {
            return
        }
        // Stays null for a cancelled pick or one without data, so the page receives null rather
        // than an empty array.
        var results: Array<Uri>? = null
        if (resultCode == RESULT_OK && intent != null) {
            val dataString = intent.dataString
            if (dataString != null) {
                results = arrayOf(Uri.parse(dataString))
            }
        }
        // The callback is answered once and then cleared, so the WebView can open a later chooser.
        filePathCallback!!.onReceiveValue(results)
        filePathCallback = null
    }


    //FaceCode回调
    @SuppressLint("SetJavaScriptEnabled")
    fun evaluateFaceCode(code: String) {
        // JSONObject.quote wraps the code in double quotes and escapes it. For example, ab"c
        // becomes "ab\"c", so the value reaches getFaceCodeFunc as one string literal.
        binding?.webView?.evaluateJavascript(
            "javascript:getFaceCodeFunc(${JSONObject.quote(code)})"
        ) {
            Logger.debug("ssss", code)
        }
    }

    //Scan回调
    @SuppressLint("SetJavaScriptEnabled")
    fun evaluateScanInfo(code: String) {
        // Sends the scan text to the page's getScanInfo function, quoted in the same way as the
        // face code.
        binding?.webView?.evaluateJavascript(
            "javascript:getScanInfo(${JSONObject.quote(code)})"
        ) {
        }
    }


    /**
     * 请求人脸识别权限
     * useTencent 是否使用腾讯人脸识别
     */
    fun requestFacePermission(useTencent: Boolean, legacyCallback: Boolean) {
        // Stored before the asynchronous request because the granted callback reads the field, not
        // the parameter.
        useLegacyCallback = legacyCallback
        Permissions.request(
            this@FullScreenWebActivity,
            object : PermissionCallback {
                override fun onGranted(
                    permissions: List<String>,
                    all: Boolean
                ) {
                    // Both CAMERA and RECORD_AUDIO must be granted. The first argument,
                    // useTencent, chooses between answering the pending page permission request
                    // and starting the chooser-based face flow.
                    if (all) {
                        if (useTencent) { //腾讯新人脸
                            this@FullScreenWebActivity.enterTrtcFaceVerify()
                        } else { //老人脸
                            enterOldFaceVerify(useLegacyCallback)
                        }
                    } else {
                        // On a partial grant, the helper is notified for both flows, including the
                        // flow that answers the page permission request.
                        FaceVerifyHelper.getInstance().onPermissionDenied()
                    }
                }

                override fun onDenied(
                    permissions: List<String>,
                    never: Boolean
                ) {
                    // On a denial in the permission-request flow, the stored page request is
                    // denied. In the chooser flow, the helper handles the denial.
                    if (useTencent) {
                        pendingPermissionRequest?.deny()
                    } else {
                        FaceVerifyHelper.getInstance().onPermissionDenied()
                    }
                }
            },
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
        )
    }

    /**
     * Read by the permission callback in requestFacePermission to choose between the legacy and
     * the current chooser flow.
     */
    var useLegacyCallback: Boolean = false

    /**
     * Returns true only when the helper reports that verification started. legacyCallback decides
     * between the single-Uri callback plus faceVerifyUrl and the WebView with its chooser params.
     */
    fun enterOldFaceVerify(legacyCallback: Boolean): Boolean {
        //保存状态
        useLegacyCallback = legacyCallback
        Logger.info("FacePermission", "enterOldFaceVerify")
        // The legacy path uses fileUploadCallback. The other path uses the webView,
        // filePathCallback and fileChooserParams stored by onShowFileChooser.
        if (legacyCallback) {
            if (FaceVerifyHelper.getInstance()
                    .startLegacyFaceVerify(
                        this@FullScreenWebActivity.fileUploadCallback,
                        this@FullScreenWebActivity.faceVerifyUrl,
                        this@FullScreenWebActivity
                    )
            ) {
                return true
            }
        } else {
            //fileChooserParams是webview上层自身传过来的
            if (FaceVerifyHelper.getInstance()
                    .startFaceVerify(
                        this@FullScreenWebActivity.webView,
                        filePathCallback,
                        this@FullScreenWebActivity,
                        this@FullScreenWebActivity.fileChooserParams
                    )
            ) {
                return true
            }
        }
        return false
    }


    /**
     * 进入人脸识别
     * [.onPermissionRequest]
     */
    fun enterTrtcFaceVerify() {
        // Without a stored request, the WebView goes back one page if it can. A stored request
        // with a null origin just returns and leaves the request unanswered.
        if (this@FullScreenWebActivity.pendingPermissionRequest == null || this@FullScreenWebActivity.pendingPermissionRequest!!.origin == null) {
            if (this@FullScreenWebActivity.pendingPermissionRequest == null) { //没有请求的信息
                Logger.info("FacePermission", "enterTrtcFaceVerify request==null")
                val webView = binding?.webView
                if (webView != null && webView.canGoBack()) {
                    webView.goBack()
                }
            }
            return
        }
        // The origin is checked again before anything is granted. If it does not match, only a log
        // line is written.
        if (!FaceVerifyHelper.getInstance()
                .isFaceVerifyOrigin(this@FullScreenWebActivity.pendingPermissionRequest!!.origin.toString())
        ) { //授权失败
            Logger.info("FacePermission", "enterTrtcFaceVerify 授权成识别")
        } else { //授权成功
            Logger.info("FacePermission", "enterTrtcFaceVerify 授权成功")
            try {
                // All resources in the original request are granted, with no filtering. Exceptions
                // thrown by grant are logged and otherwise ignored.
                this@FullScreenWebActivity.pendingPermissionRequest!!.grant(this@FullScreenWebActivity.pendingPermissionRequest!!.resources)
                this@FullScreenWebActivity.pendingPermissionRequest!!.origin
            } catch (e: Exception) {
                Logger.debug("enterTrtcFaceVerify", e.message)
            }
        }
    }


    /**
     * 按图片地址保存到本地相册
     */
    fun saveImageUrl(imageUrl: String) {
        // Saving needs WRITE_EXTERNAL_STORAGE. The view model is called only when that permission
        // is granted, and a denial does nothing.
        Permissions.request(this@FullScreenWebActivity,
            object : PermissionCallback {
                override fun onGranted(
                    permissions: List<String>,
                    all: Boolean
                ) {
                    if (all) {
                        // The view model receives the raw image URL from the hit test; it can be
                        // empty when the hit test had no extra.
                        viewModel?.saveBitmap(this@FullScreenWebActivity, imageUrl)
                    }
                }
            },
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * Decodes a data: URI and saves it as a bitmap once the storage permission is granted.
     */
    fun saveBase64Image(imgSource: String) {
        Permissions.request(this@FullScreenWebActivity,
            object : PermissionCallback {
                override fun onGranted(
                    permissions: List<String>,
                    all: Boolean
                ) {
                    if (all) {
                        // Only the text after the first comma is kept. For example,
                        // "data:image/png;base64,AAAA" gives "AAAA". Without a comma the payload
                        // is empty.
                        val imgSplit = if (imgSource.contains(",")) {
                            imgSource.split(",")[1]
                        } else {
                            ""
                        }
                        // An empty payload decodes to zero bytes. decodeByteArray then returns
                        // null, which leads to the failure toast below.
                        val decodedString = Base64.decode(imgSplit, Base64.DEFAULT)
                        val bitmap =
                            BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                        // This return leaves only onGranted, so nothing is saved when the bytes
                        // are not a valid image.
                        if (bitmap == null) {
                            ToastUtil.show("保存失败")
                            return
                        }
                        // The decoded bitmap is handed to the view model, which does the saving.
                        viewModel?.saveBase64Bitmap(this@FullScreenWebActivity, bitmap)
                    }
                }
            },
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * Sorts results by request code: file chooser, face video recording, camera permission, and
     * everything else, which counts as a cancel.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, intent)
        //相册视频回调
        if (requestCode == fileRequestCode) {
            // Nothing is pending, so the result is ignored.
            if (fileUploadCallback == null && filePathCallback == null) {
                return
            }
            // result is used only for the legacy callback. It is null unless the result is
            // RESULT_OK with an intent.
            val result = if (intent == null || resultCode != RESULT_OK) null
            else intent.data
            // The array callback takes priority when both callbacks are set.
            if (filePathCallback != null) {
                onFileChooserResult(requestCode, resultCode, intent)
            } else {
                if (null != fileUploadCallback) {
                    fileUploadCallback!!.onReceiveValue(result)
                    fileUploadCallback = null
                }
            }
        } else if (requestCode == FaceVerifyHelper.REQUEST_RECORD_VIDEO) {
            // Face-recording results are forwarded to the helper, which holds the callback for
            // that flow.
            Logger.info("FacePermission", "onActivityResult recordVideo")
            FaceVerifyHelper.getInstance().handleActivityResult(
                requestCode,
                resultCode,
                intent
            )
        } else if (requestCode == cameraRequestCode) { //相机权限回调
            // Starts the permission-request face flow again when a result with this request code
            // arrives.
            requestFacePermission(true, false)
        } else { //取消操作
            // Any other request code answers whichever callback is pending with null, legacy
            // first, so the WebView is not left waiting.
            if (null != fileUploadCallback) {
                fileUploadCallback!!.onReceiveValue(null)
                fileUploadCallback = null
            } else if (null != filePathCallback) {
                filePathCallback!!.onReceiveValue(null)
                filePathCallback = null
            }
        }
    }

    /**
     * The volume receiver and listener are removed only if the page enabled volume control and
     * never sent "end".
     */
    override fun onDestroy() {
        if (volumeControlEnabled) {
            audioDeviceHelper.removeListener(volumeListener)
            audioDeviceHelper.unregisterVolumeReceiver()
        }
        super.onDestroy()
    }

    //全屏模式下页面加载完成后拦截按键
    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        // Keys are intercepted only in immersive mode "1" after the page has loaded. Every other
        // mode keeps normal key handling, including back.
        if (showType == "1") {
            if (pageLoading) {
                return super.onKeyDown(keyCode, event)
            }
            // All volume changes act on STREAM_MUSIC and show the system volume UI.
            val manager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            return when (keyCode) {
                // Volume up is never limited.
                KeyEvent.KEYCODE_VOLUME_UP -> {
                    //增大
                    manager.adjustStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_SHOW_UI
                    )
                    true //不给系统处理
                }

                KeyEvent.KEYCODE_VOLUME_DOWN -> {
                    if (volumeControlEnabled) {
                        // With maxVolume 15 the floor is 15 / 2 = 7. At volume 6 the key is
                        // swallowed, and at volume 7 it lowers the volume to 6, so the volume can
                        // never drop far below half.
                        if (AudioVolumes.getVolume(this) < maxVolume / 2) { //低于最大音量一半时不再降低
                            return true //不给系统处理
                        } else {
                            manager.adjustStreamVolume(
                                AudioManager.STREAM_MUSIC,
                                AudioManager.ADJUST_LOWER,
                                AudioManager.FLAG_SHOW_UI
                            )
                        }
                        true //不给系统处理
                    } else {
                        // Returning false lets the system handle volume down normally.
                        false //不拦截 音量调节
                    }
                }

                else -> {
                    //其他按键通知H5
                    evaluateLeftClick("")
                    // Every other key, including back, is sent to the page as leftClick and
                    // consumed, so in this mode the back key does not close the activity.
                    return true
                }
            }
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun evaluateLeftClick(code: String) {
        // The code is placed inside single quotes without any escaping; the only caller passes an
        // empty string.
        binding?.webView?.evaluateJavascript(
            "javascript:leftClick('$code')"
        ) {
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun evaluateTestH5(code: String) {
        // Delivers the INIT_DATA JSON to the page's testH5Func as one quoted string argument.
        binding?.webView?.evaluateJavascript(
            "javascript:testH5Func(${JSONObject.quote(code)})"
        ) {
            Logger.debug("ssss", code)
        }
    }


    @SuppressLint("CheckResult")
    override fun initView() {
        // Window and status-bar adjustments are applied before the extras are read and the views
        // are shown.
        FullScreenAdjuster(this)
        ImmersionBarUtil.transparentStatusBar(this)
        ImmersionBarUtil.fitStatusBar(this)

        // Missing extras default to empty strings, and show_type defaults to "0".
        orgCode = intent.getStringExtra("org_code") ?: ""
        merchantCode = intent.getStringExtra("merchant_code") ?: ""
        showType = intent.getStringExtra("show_type") ?: "0"

        url = intent.getStringExtra("url") ?: ""
        val pageTitle = intent.getStringExtra("title") ?: ""
        // deal_url defaults to true, so the session parameters are appended unless the caller
        // turns that off.
        val dealUrl = intent.getBooleanExtra("deal_url", true)
        showProgress = intent.getIntExtra("show_progress", 0)
        // Token and user id come from the user store and are read before the URL parameters are
        // built.
        mToken = SPUtils.newInstance().getUserMmkv().decodeString(PrefKeys.tokenKey()) ?: ""

        mUserId = SPUtils.newInstance().getUserMmkv().decodeLong(
            PrefKeys.userIdKey(), 0L
        ).toString()
        // Read once here and sent later in the INIT_DATA payload.
        deviceId = ImmersionBarUtil.getDeviceId(this).toString()
        // An empty url extra falls back to the home URL, and the parameters below are still
        // appended to it.
        if (StringUtils.isEmpty(url)) {
            url = PrefKeys.homeUrl()
        }
        binding?.tvTitle?.setText(pageTitle)
        //在url中追加 token userId 等参数
        if (dealUrl) {
            // The separator depends on whether a query already exists. A URL ending in /p becomes
            // /p?token=…, and one ending in /p?a=1 becomes /p?a=1&token=…. Each value is
            // URI-encoded, while nativeSource is fixed to Android.
            url += if (url.contains("?")) {
                "&token=" + Uri.encode(mToken) +
                        "&userId=" + Uri.encode(mUserId) +
                        "&nativeSource=Android" +
                        "&showVConsole=" + Uri.encode(PrefKeys.showVConsole()) +
                        "&remark=" + Uri.encode(PrefKeys.remark())
            } else {
                "?token=" + Uri.encode(mToken) +
                        "&userId=" + Uri.encode(mUserId) +
                        "&nativeSource=Android" +
                        "&showVConsole=" + Uri.encode(PrefKeys.showVConsole()) +
                        "&remark=" + Uri.encode(PrefKeys.remark())
            }
        }
        // Sets which bars are visible for each mode. Modes "1" and "2" also make the navigation
        // bar transparent, and "2" is the only mode that shows the close button.
        when (showType) {
            "0" -> {
                //标题栏
                binding?.titleBar?.visibility = View.VISIBLE
                binding?.ivClose?.visibility = View.GONE
            }

            "1" -> {
                //沉浸
                setNavigationBarTransparent()
                binding?.titleBar?.visibility = View.GONE
                binding?.ivClose?.visibility = View.GONE
            }

            "2" -> {
                //沉浸,右上角关闭
                setNavigationBarTransparent()
                binding?.titleBar?.visibility = View.GONE
                binding?.ivClose?.visibility = View.VISIBLE
            }

            "3" -> {//标题，没有返回按钮
                binding?.titleBar?.visibility = View.VISIBLE
                binding?.ivClose?.visibility = View.GONE
                binding?.ivBack?.visibility = View.GONE
            }

            else -> {//标题栏
                binding?.titleBar?.visibility = View.VISIBLE
                binding?.ivClose?.visibility = View.GONE
            }
        }
        // Back and close both step back through the WebView history first and finish the activity
        // only when there is no history left.
        binding?.ivBack?.setOnClickListener {
            if (binding?.webView?.canGoBack() == true) {
                binding?.webView?.goBack()
            } else {
                NavigationHelper.finishCurrent()
            }
        }
        binding?.ivClose?.setOnClickListener {
            if (binding?.webView?.canGoBack() == true) {
                binding?.webView?.goBack()
            } else {
                NavigationHelper.finishCurrent()
            }
        }

        // Requests the delayed backFlag emission that startObserve listens for.
        viewModel?.delayBack(1000)

        // Read before any volume message can arrive, because the floor and the restore level are
        // derived from it.
        maxVolume = AudioVolumes.getMaxVolume(this)

        // The monitor is created here but listens only after a SET_VOLUME "start" message.
        audioDeviceHelper = A2dpMonitor(this)

        //webview
        initWebView()

        //H5通过JS接口发来的消息
        RxBus.getInstance().toObservable(this, EventMessage::class.java)
            .subscribe { message: EventMessage ->
                if (message.type == EventMessage.INIT_DATA) { //app初始化传值
                    // INIT_DATA answers the page with the session, device and app values as JSON.
                    val cacheMmkv = SPUtils.newInstance().getCacheMmkv()
                    // Removes every whitespace character from the cached user-info string,
                    // including whitespace inside values; a missing entry becomes an empty string.
                    val userInfo = (cacheMmkv.decodeString(PrefKeys.userInfoKey())
                        ?: "").replace("\\s".toRegex(), "")
                    // WebPostData is built from positional arguments, so this order has to match
                    // its constructor.
                    val postData = WebPostData(
                        mToken,
                        userInfo,
                        mUserId,
                        "Android",
                        merchantCode,
                        deviceId,
                        "homepage",
                        PrefKeys.appVersion(),
                        orgCode,
                        PrefKeys.platformVersion(),
                        ClientInfo.sm2PrivateKey(),
                        ClientInfo.sm2PublicKey(),
                        PrefKeys.deviceBrand(),
                        PrefKeys.deviceModel(),
                        "Y",
                        "DHB"
                    )
                    // The object is serialized with Gson and sent through testH5Func.
                    val json = Gson().toJson(postData)
                    evaluateTestH5(json)
                } else if (message.type == EventMessage.CLOSE_PAGE) {
                    // The page close is skipped when the current activity's local class name is
                    // "MainActivity"; otherwise result 200 is set before the activity finishes.
                    val activity = NavigationHelper.currentActivity()
                    if (activity?.localClassName != "MainActivity") {
                        setResult(200)
                        NavigationHelper.finishCurrent()
                    }
                } else if (message.type == EventMessage.IGNORED) {

                } else if (message.type == EventMessage.LOGOUT) { //退出登录
                    // Logout clears the user store, opens login, and then closes every other
                    // activity.
                    SPUtils.newInstance().getUserMmkv()
                        .clearAll()
                    startActivity(
                        Intent(
                            this,
                            LoginActivity::class.java
                        )
                    )
                    NavigationHelper.finishAllExcept(LoginActivity::class.java)
                } else if (message.type == EventMessage.SCAN_CODE) { //扫一扫
                    // The message data is passed to the scanner as its "type" extra. The scanner
                    // opens only after the camera permission is granted, and its result comes back
                    // through onScanCodeResult.
                    val code = message.data.toString()
                    Permissions.request(
                        this@FullScreenWebActivity,
                        object : PermissionCallback {
                            override fun onGranted(
                                permissions: List<String>,
                                all: Boolean
                            ) {
                                if (all) {
                                    scanCodeLauncher.launch(
                                        Intent(
                                            this@FullScreenWebActivity,
                                            ScanCodeActivity::class.java
                                        ).putExtra("type", code)
                                    )
                                }
                            }
                        },
                        Manifest.permission.CAMERA
                    )
                } else if (message.type == EventMessage.SET_VOLUME) { //音量控制
                    // Only "start" while disabled and "end" while enabled change anything, so
                    // repeated start or end messages are ignored.
                    val volume = message.data.toString()
                    if (volume == "start" && !volumeControlEnabled) {
                        volumeControlEnabled = true
                        // With maxVolume 15, a muted stream is raised to 15 / 3 = 5 before
                        // monitoring starts.
                        if (AudioVolumes.getVolume(this@FullScreenWebActivity) <= 0) {
                            AudioVolumes.setVolume(this@FullScreenWebActivity, maxVolume / 3)
                        }

                        //监听音量变化，静音时恢复音量
                        audioDeviceHelper.registerVolumeReceiver()
                        // Whenever the volume reaches 0 while monitoring, it is reset to a third
                        // of the maximum, so the page cannot stay muted.
                        volumeListener = object : A2dpMonitor.StateListener {
                            override fun onVolumeChanged(newVolume: Int) {
                                if (newVolume <= 0) {
                                    AudioVolumes.setVolume(
                                        this@FullScreenWebActivity,
                                        maxVolume / 3
                                    )
                                }
                            }

                            override fun onA2dpStateChanged(connected: Boolean) {
                            }

                            override fun onWiredHeadsetChanged(connected: Boolean) {
                            }
                        }
                        // The listener reference is kept in volumeListener so that "end" and
                        // onDestroy can remove this same instance.
                        audioDeviceHelper.addListener(volumeListener)
                    } else if (volume == "end" && volumeControlEnabled) {
                        // Monitoring stops and the receiver is unregistered; the current volume
                        // stays where it is.
                        volumeControlEnabled = false
                        audioDeviceHelper.removeListener(volumeListener)
                        audioDeviceHelper.unregisterVolumeReceiver()
                    }
                } else if (message.type == EventMessage.MAX_SELECT_COUNT) { //相册最大可选数量
                    // Null or empty data leaves the limit unchanged. Any other value must be an
                    // integer string that toInt can parse.
                    if (message.data != null && StringUtils.isNotEmpty(message.data.toString())) {
                        maxSelectCount = message.data.toString().toInt()
                    }
                } else if (message.type == EventMessage.OPEN_URL) {
                    // isSpecial picks the target. "1" opens the other web activity. "2" and "3"
                    // open this activity again, with or without the session parameters. "0" and
                    // any other value open the URL through the system.
                    val content = message.data.toString()
                    val webGetData = Gson().fromJson(
                        content,
                        WebGetData::class.java
                    )
                    // The web activity receives the page's jump type as its show_type and the
                    // current merchant code.
                    if (StringUtils.isNotEmpty(webGetData.isSpecial) && webGetData.isSpecial == "1") {
                        startActivity(
                            Intent(this, KeFuWebNewActivity::class.java)
                                .putExtra("url", webGetData.url)
                                .putExtra("show_type", webGetData.jumpType)
                                .putExtra("title", webGetData.title)
                                .putExtra(
                                    "merchant_code",
                                    merchantCode
                                ).putExtra(
                                    "user_ip",
                                    false
                                )
                        )
                    } else if (StringUtils.isNotEmpty(webGetData.isSpecial) && webGetData.isSpecial == "2") {
                        // A new instance with deal_url true, so the token, userId and other
                        // parameters are appended to the target URL.
                        startActivity(
                            Intent(this, FullScreenWebActivity::class.java)
                                .putExtra("url", webGetData.url)
                                .putExtra("show_type", webGetData.jumpType)
                                .putExtra("title", webGetData.title)
                                .putExtra(
                                    "merchant_code",
                                    merchantCode
                                ).putExtra(
                                    "user_ip",
                                    true
                                ).putExtra("deal_url", true)
                        )
                    } else if (StringUtils.isNotEmpty(webGetData.isSpecial) && webGetData.isSpecial == "3") {
                        // deal_url false: the target URL is loaded exactly as the page sent it.
                        startActivity(
                            Intent(this, FullScreenWebActivity::class.java)
                                .putExtra("url", webGetData.url)
                                .putExtra("show_type", webGetData.jumpType)
                                .putExtra("title", webGetData.title)
                                .putExtra(
                                    "merchant_code",
                                    merchantCode
                                ).putExtra(
                                    "user_ip",
                                    false
                                ).putExtra("deal_url", false)
                        )
                    } else if (StringUtils.isNotEmpty(webGetData.isSpecial) && webGetData.isSpecial == "0") {
                        // Opens the URL with a system ACTION_VIEW intent and shows a toast when no
                        // app can handle it.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(webGetData.url))
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            ToastUtil.show("未找到可打开此链接的应用")
                        }
                    } else {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(webGetData.url))
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            ToastUtil.show("未找到可打开此链接的应用")
                        }
                    }
                } else if (message.type == EventMessage.FACE_DATA) { //跳转人脸识别
                    // Any parse or launch exception is caught and ignored, so a malformed
                    // FACE_DATA message does nothing.
                    try {
                        val content = message.data.toString()
                        val postFaceData = Gson().fromJson(
                            content,
                            PostFaceData::class.java
                        )
                        // Face check starts only when a jump URL is present; its result returns
                        // through onFaceCodeResult.
                        if (StringUtils.isNotEmpty(postFaceData.jump)) {
                            jumpFaceCheck.launch(
                                Intent(
                                    this,
                                    FaceCheckWebActivity::class.java
                                )
                                    .putExtra("url", postFaceData.jump).putExtra(
                                        "back_url",
                                        postFaceData.cbUrl
                                    ).putExtra(
                                        "is_tencent",
                                        postFaceData.isTencent
                                    )
                            )
                        }
                    } catch (e: Exception) {
                    }
                }
            }
    }

    /**
     * Provides CommonWebVM with a new CommonWebModel for this activity.
     */
    override fun getViewModelFactory(): ViewModelProvider.NewInstanceFactory {
        return CommonWebFac(CommonWebModel())
    }

    override fun getBindingVariable(): Int {
        // Returns 0 as the binding variable id.
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_web_full_screen
    }

    override fun getViewModelClass(): Class<CommonWebVM> {
        return CommonWebVM::class.java
    }
}
