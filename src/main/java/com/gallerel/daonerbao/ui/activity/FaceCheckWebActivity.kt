/*
 * Hosts a web page in a WebView and routes its camera, microphone, location and file-chooser
 * requests through runtime permission prompts into face-verification flows run by
 * FaceVerifyHelper. initData reads the launch extras and lays out the title bar by show_type.
 * setupWebView then attaches the clients and JavaScript bridges and loads the url. An RxBus
 * subscription acts on finish, back and open-url events. Page permission requests wait in
 * pendingPermissionRequest, and chooser callbacks wait in filePathCallback or uploadCallback,
 * until FaceVerifyPermissionCallback or onActivityResult answers them; the activity clears each
 * callback after handing it a value.
 */
package com.gallerel.daonerbao.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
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

import androidx.annotation.RequiresPermission
import androidx.lifecycle.ViewModelProvider

import com.gallerel.daonerbao.base.BaseActivity
import com.gallerel.daonerbao.databinding.ActivityWebFullScreenBinding
import com.gallerel.daonerbao.factory.CommonWebFac
import com.gallerel.daonerbao.model.CommonWebModel
import com.gallerel.daonerbao.viewmodel.CommonWebVM

import bridge.WebAppInterface

import event.EventMessage

import helper.FaceVerifyHelper
import helper.FullScreenAdjuster

import java.util.concurrent.atomic.AtomicBoolean

import permission.PermissionCallback
import permission.Permissions

import statusbar.ImmersionBarUtil

import text.StringUtils

import util.Logger
import util.NavigationHelper
import bus.RxBus
import util.ToastUtil

class FaceCheckWebActivity : BaseActivity<ActivityWebFullScreenBinding, CommonWebVM>() {
    private var verifyCode: String? = null
    /**
     * Time of the back press that showed the exit toast; a second press less than 2000 ms later
     * exits the app.
     */
    private var lastBackPressTime: Long = 0

    /**
     * Chooser callbacks held between the page asking for a file and the result arriving;
     * uploadCallback takes a single Uri and filePathCallback an array.
     */
    var uploadCallback: ValueCallback<Uri>? = null
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Passed on to startFaceVerify together with filePathCallback once camera and microphone are
     * granted.
     */
    var fileChooserParams: WebChromeClient.FileChooserParams? = null
    /**
     * WebView that raised the face-verify chooser; startFaceVerify receives this one, not
     * binding.webView.
     */
    private var webView: WebView? = null
    var showProgress: Int = 0
    /**
     * Set in onResume and cleared in onPause; RxBus events that arrive while it is false are
     * ignored.
     */
    private var isResumed: Boolean = false

    /**
     * WebView permission request from a face-verify origin, kept while the runtime prompt runs;
     * enterTrtcFaceVerify grants it and FaceVerifyPermissionCallback.onDenied denies it.
     */
    private var pendingPermissionRequest: PermissionRequest? = null

    /**
     * Stored before the prompt because FaceVerifyPermissionCallback reads it back from the
     * activity to pick the legacy or current verify call.
     */
    private var useLegacyCallback: Boolean = false
    /**
     * The legacy path gives FaceVerifyHelper uploadCallback and verifyCode, the other path the
     * WebView, filePathCallback and chooser params. Returns true only when the helper reports a
     * start.
     */
    fun enterOldFaceVerify(legacyCallback : Boolean) : Boolean{
        useLegacyCallback = legacyCallback
        Logger.info("FacePermission","enterOldFaceVerify")
        if (legacyCallback) {
            val faceRet = FaceVerifyHelper.getInstance().startLegacyFaceVerify(uploadCallback,verifyCode,this)
            if (faceRet) {
                return true
            }
        }else{
            var result = FaceVerifyHelper.getInstance().startFaceVerify(webView,filePathCallback,this,fileChooserParams)
            if(result){
                return true
            }
        }
        return false
    }

    //调用腾讯TRTC人脸识别SDK
    fun enterTrtcFaceVerify(){
        if(pendingPermissionRequest!=null && pendingPermissionRequest?.origin!=null){
            if(FaceVerifyHelper.getInstance().isFaceVerifyOrigin(pendingPermissionRequest?.origin.toString())){
                Logger.info("FacePermission","enterTrtcFaceVerify 授权成功")
                try {
                    // 授权访问资源
                    pendingPermissionRequest?.grant(pendingPermissionRequest?.resources)
                    pendingPermissionRequest?.origin
                }catch (e : Exception){
                    Logger.error("enterTrtcFaceVerify",e.message)
                }
            }else{
                Logger.info("FacePermission","enterTrtcFaceVerify 授权成识别")
            }
        }else if(pendingPermissionRequest == null){
            Logger.info("FacePermission","enterTrtcFaceVerify request==null")
            // This is the binding's WebView, not the chooser WebView field of the same name.
            val webView = binding?.webView
            if(webView?.canGoBack() == true){
                webView.goBack()
            }

        }
    }

    /**
     * Start URL from the url extra; its host decides which links stay inside the WebView in
     * shouldOverrideUrlLoading.
     */
    var pageUrl: String = ""
    /**
     * Request code for the system document picker; onActivityResult uses it to hand the pick to a
     * waiting chooser callback.
     */
    val fileChooserRequestCode = 10000
    /**
     * A result with this request code makes onActivityResult ask again for camera and microphone
     * on the TRTC path.
     */
    val cameraRequestCode = 12
    /**
     * Layout mode. 0 shows the title bar, 1 is full screen with no buttons, 2 is full screen with
     * only the close button, and 3 shows the title bar without the back button. Any other value
     * acts like 0.
     */
    var showType = "0"
    /**
     * When this is login or welcome, back on a page with no history needs a double press to exit
     * the app instead of finishing.
     */
    var sourcePage = ""
    /**
     * When false, handleBackPress ignores system back entirely.
     */
    var useNativeBack = true
    /**
     * A navigation whose URL contains this text ends the flow: the URL is returned under the extra
     * code with result 200. An empty value turns the check off.
     */
    var backUrl = ""
    private var tencentFlag = "1"
    /**
     * Starts true, is cleared when a page finishes, and is set again on any load or SSL error.
     */
    var pageLoadError = true


    /**
     * Installs the clients and lets FaceVerifyHelper apply settings. It exposes a WebAppInterface
     * to page scripts under both webViewApp and android. Only then does it load pageUrl, so the
     * first page already has the bridges and clients.
     */
    fun setupWebView() {
        binding?.webView?.webViewClient = webViewClient
        binding?.webView?.webChromeClient = chromeClient
        FaceVerifyHelper.getInstance().setupWebViewSettings(binding?.webView,applicationContext)

        binding?.webView?.addJavascriptInterface(WebAppInterface(this), "webViewApp")
        binding?.webView?.addJavascriptInterface(WebAppInterface(this), "android")



        binding?.webView?.loadUrl(pageUrl)
    }

    /**
     * Hands the picked document to filePathCallback as a one-element array. It hands null when the
     * result is not RESULT_OK or carries no data string, so the page's chooser is resolved either
     * way. The callback is then cleared; requestCode is not read.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun handleFileChooserResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (filePathCallback == null) return
        val dataString = data?.dataString
        var results: Array<Uri>? = null
        // Check that the response is a good one
        if (resultCode == RESULT_OK) {
            if (dataString != null) {
                results = arrayOf(Uri.parse(dataString))
            }
        }
        filePathCallback!!.onReceiveValue(results)
        filePathCallback = null
    }

    /**
     * Only stores uploadMsg in filePathCallback.
     */
    fun openFileChooser(uploadMsg: ValueCallback<Array<Uri>>, acceptType: String?, capture: Int) {
        filePathCallback = uploadMsg
        StringUtils.isBlank(acceptType)
    }

    /**
     * Reads the extras with defaults: url and back_url empty, is_tencent 1, show_type 0,
     * show_progress 0, use_native_back true. It then arranges the bars, wires the buttons, loads
     * the page and subscribes to events.
     */
    @SuppressLint("CheckResult")
    override fun initData() {
        pageUrl = intent.getStringExtra("url") ?: ""
        backUrl = intent.getStringExtra("back_url") ?: ""
        tencentFlag = intent.getStringExtra("is_tencent") ?: "1"

        val title = intent.getStringExtra("title") ?: ""
        showType = intent.getStringExtra("show_type") ?: "0"
        showProgress = intent.getIntExtra("show_progress", 0)
        useNativeBack = intent.getBooleanExtra("use_native_back", true)
        binding?.tvTitle?.text = title
        when (showType) {
            "0" -> {
                binding?.titleBar?.setVisibility(View.VISIBLE)
                binding?.ivClose?.setVisibility(View.GONE)
            }

            "1" -> {
                ImmersionBarUtil.applyImmersive(this)
                ImmersionBarUtil.applyFullScreen(this)
                FullScreenAdjuster(this)
                binding?.titleBar?.setVisibility(View.GONE)
                binding?.ivClose?.setVisibility(View.GONE)
            }

            "2" -> {
                ImmersionBarUtil.applyImmersive(this)
                ImmersionBarUtil.applyFullScreen(this)
                FullScreenAdjuster(this)
                binding?.titleBar?.setVisibility(View.GONE)
                binding?.ivClose?.setVisibility(View.VISIBLE)
            }

            "3" -> {
                binding?.titleBar?.setVisibility(View.VISIBLE)
                binding?.ivClose?.setVisibility(View.GONE)
                binding?.ivBack?.setVisibility(View.GONE)
            }

            else -> {
                binding?.titleBar?.setVisibility(View.VISIBLE)
                binding?.ivClose?.setVisibility(View.GONE)
            }
        }
        // Back and close share one rule: step back in WebView history, or finish when there is
        // none.
        binding?.ivBack?.setOnClickListener(View.OnClickListener { v: View? ->
            onBackButtonClick(
                v
            )
        })
        binding?.ivClose?.setOnClickListener(View.OnClickListener { v: View? ->
            onCloseButtonClick(
                v
            )
        })

        setupWebView()
        // Only a resumed instance reacts to events, so an activity in the background does not
        // finish or navigate.
        RxBus.getInstance().toObservable(this, EventMessage::class.java).subscribe { eventMessage ->
            if (isResumed) {
                if (eventMessage.type == EventMessage.TYPE_FINISH) {
                    // TYPE_FINISH closes the top activity unless its local class name is
                    // MainActivity.
                    if (NavigationHelper.currentActivity()
                            ?.getLocalClassName() != "MainActivity"
                    ) {
                        NavigationHelper.finishCurrentActivity()
                    }
                } else if (eventMessage.type == EventMessage.TYPE_BACK) {
                    // TYPE_BACK mirrors the back button: go back in history, else close.
                    if (binding?.webView?.canGoBack()!!) {
                        binding?.webView?.goBack()
                    } else {
                        NavigationHelper.finishCurrentActivity()
                    }
                } else if (eventMessage.type == EventMessage.TYPE_OPEN_URL) {
                    // TYPE_OPEN_URL hands the event data to another app through ACTION_VIEW; an
                    // empty string shows a toast and stops.
                    if(StringUtils.isEmpty(eventMessage.data.toString())){
                        ToastUtil.show("链接获取失败，请稍后重试")
                        return@subscribe
                    }
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(eventMessage.data.toString()))
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        ToastUtil.show("未找到可打开此链接的应用")
                    }
                }
            }
        }
    }

    private fun onBackButtonClick(v: View?) {
        if (binding?.webView == null || !binding?.webView!!.canGoBack()) {
            NavigationHelper.finishCurrentActivity()
        } else {
            binding?.webView?.goBack()
        }
    }

    /**
     * Same rule as the back button, so the close icon shown in show_type 2 also steps back through
     * history first.
     */
    private fun onCloseButtonClick(v: View?) {
        if (binding?.webView == null || !binding?.webView!!.canGoBack()) {
            NavigationHelper.finishCurrentActivity()
        } else {
            binding?.webView?.goBack()
        }
    }

    override fun initViews() {

    }

    /**
     * Example on a login-sourced page with no history: a press at 10,000 ms shows the toast and
     * records that time. A press at 11,500 ms is 1,500 ms later, under 2000, so the app exits. A
     * press at 12,500 ms would only reset the timer. Other sources simply finish.
     */
    override fun handleBackPress() {
        if (!useNativeBack) return
        if (binding?.webView?.canGoBack()!!) {
            binding?.webView?.goBack()
        } else {
            if (sourcePage == "login" || sourcePage == "welcome") {
                if ((System.currentTimeMillis() - lastBackPressTime) < 2000) {
                    NavigationHelper.exitApp()
                } else {
                    lastBackPressTime = System.currentTimeMillis()
                    ToastUtil.show("再按一次退出程序")
                }
            } else {
                finish()
            }
        }
    }

    /**
     * Asks for camera and microphone together. The callback gets useTrtc to choose
     * enterTrtcFaceVerify or enterOldFaceVerify. legacyCallback is stored first because that
     * callback reads it from the activity.
     */
    fun requestCameraPermission(useTrtc: Boolean,legacyCallback : Boolean) {
        useLegacyCallback = legacyCallback
        Permissions.request(
            this,
            FaceVerifyPermissionCallback(useTrtc,this),
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
    }

    /**
     * Answers the page's permission, location, file chooser and dialog requests on behalf of the
     * activity.
     */
    private inner class FaceChromeClient : WebChromeClient() {
        /**
         * Set to true the first time progress reaches 100 and never reset.
         */
        private val progressDone = AtomicBoolean(false)

        /**
         * For origins outside face verification. When both runtime permissions are granted, it
         * grants only the video and audio capture resources from the request and drops any others.
         * A partial grant grants nothing, and a refusal denies the whole request.
         */
        private inner class CameraPermissionCallback(private val request: PermissionRequest?) :
            PermissionCallback {
            override fun onGranted(permission: List<String>?, all: Boolean) {
                if (all && request != null) {
                    request.grant(request.resources.filter { it == PermissionRequest.RESOURCE_VIDEO_CAPTURE || it == PermissionRequest.RESOURCE_AUDIO_CAPTURE }.toTypedArray())
                }
            }

            override fun onDenied(permission: List<String>?, never: Boolean) {
                request?.deny()
            }
        }

        /**
         * Face-verify origins are parked and go down the TRTC path. Other origins get a runtime
         * prompt only if they ask for camera or microphone. Every other request is denied,
         * including a null one.
         */
        override fun onPermissionRequest(request: PermissionRequest?) {
            if(request!=null && request.origin != null && FaceVerifyHelper.getInstance().isFaceVerifyOrigin(request.origin.toString())){
                pendingPermissionRequest = request
                requestCameraPermission(true,false)
            }else{
                // 只给相机、麦克风，且在运行时权限之后；其他资源拒绝
                val needCamera = request != null && request.resources?.any { it == PermissionRequest.RESOURCE_VIDEO_CAPTURE || it == PermissionRequest.RESOURCE_AUDIO_CAPTURE } == true
                if (needCamera) {
                    Permissions.request(
                        this@FaceCheckWebActivity,
                        CameraPermissionCallback(request),
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                    )
                } else {
                    request?.deny()
                }
            }

        }

        /**
         * Location is allowed only when every requested location permission was granted. The
         * retain argument is true, so the WebView keeps the answer for that origin.
         */
        private inner class GeoPermissionCallback(
            private val callback: GeolocationPermissions.Callback?,
            private val origin: String?
        ) : PermissionCallback {
            override fun onGranted(permission: List<String>?, all: Boolean) {
                callback?.invoke(origin, all, true)
            }

            override fun onDenied(permission: List<String>?, never: Boolean) {
                super.onDenied(permission, never)
                callback?.invoke(origin, false, true)
            }
        }

        override fun onGeolocationPermissionsShowPrompt(
            origin: String?,
            callback: GeolocationPermissions.Callback?
        ) {
            Permissions.request(
                this@FaceCheckWebActivity,
                GeoPermissionCallback(callback, origin),
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            if (newProgress == 100) {
                progressDone.compareAndSet(false, true)
            } else {
            }
        }

        /**
         * Always returns true, so the WebView waits for the stored callback. A face-verify chooser
         * is saved with its WebView and params and handed to FaceVerifyHelper before the camera
         * prompt. Any other chooser goes to openFileChooser when accept types are given, or else
         * to the system document picker.
         */
        override fun onShowFileChooser(
            webView: WebView?,
            valueCallback: ValueCallback<Array<Uri>>?,
            params: FileChooserParams?
        ): Boolean {
            val faceCheckHelper = FaceVerifyHelper.getInstance()
            val result = faceCheckHelper.isFaceVerifyChooser(
                webView,
                params,
                null
            )
            if (result) {
                this@FaceCheckWebActivity.webView = webView
                filePathCallback = valueCallback
                fileChooserParams = params
                FaceVerifyHelper.getInstance().setFilePathCallback(valueCallback)
                requestCameraPermission(false,false)
            } else {
                filePathCallback = valueCallback
                // Only the first accept type is passed on; with none, the picker offers any MIME
                // type.
                if (params != null && params.acceptTypes!=null && params.acceptTypes.size > 0) {
                    openFileChooser(valueCallback!!, params.acceptTypes.get(0), params.mode)
                } else {
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                    intent.setType("*/*") // 根据实际需求设置类型
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    try {
                        startActivityForResult(intent, fileChooserRequestCode)
                    } catch (e: ActivityNotFoundException) {
                        ToastUtil.show("未找到文件管理应用")
                    }
                }
            }
            return true
        }

        override fun onJsPrompt(
            view: WebView?,
            url: String?,
            message: String?,
            defaultValue: String?,
            result: JsPromptResult?
        ): Boolean {
            return super.onJsPrompt(view, url, message, defaultValue, result)
        }

        /**
         * Confirms every JavaScript confirm dialog without showing it, so page scripts always get
         * true.
         */
        override fun onJsConfirm(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            result!!.confirm()
            return true
        }
    }

    //申请人脸相关权限的回调

    class FaceVerifyPermissionCallback( private val useTrtc: Boolean,private val activity: FaceCheckWebActivity) :
        PermissionCallback {
        /**
         * Runs after the camera and microphone prompt. If everything was granted, it continues the
         * TRTC or legacy flow. A partial grant reports denial to FaceVerifyHelper, even on the
         * TRTC path.
         */
        override fun onGranted(permission: List<String>?, all: Boolean) {
            if (all) {

                if(useTrtc){
                    activity.enterTrtcFaceVerify()
                }else{
                    //调用老人脸识别SDK
                    activity.enterOldFaceVerify(activity.useLegacyCallback)
                }
            }else{
                FaceVerifyHelper.getInstance().onPermissionDenied()
            }
        }

        /**
         * A refusal denies the parked page request on the TRTC path; otherwise FaceVerifyHelper is
         * told.
         */
        override fun onDenied(permission: List<String>?, never: Boolean) {
            if (useTrtc) {
                activity.pendingPermissionRequest?.deny()
            } else {
                FaceVerifyHelper.getInstance().onPermissionDenied()
            }
        }
    }


    /**
     * Drives the loading overlay: shown when a page starts, hidden when it finishes or fails.
     */
    private inner class FaceWebViewClient : WebViewClient() {
        @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
        override fun onPageFinished(view: WebView?, url: String?) {
            pageLoadError = false
            binding?.loadingView?.visibility = View.GONE
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding?.loadingView?.visibility = View.VISIBLE
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            pageLoadError = true
            super.onReceivedError(view, request, error)
            binding?.loadingView?.visibility = View.GONE
            Logger.error("onReceivedError", "${error?.errorCode}" + "des:" + error?.description)
        }

        /**
         * Any certificate error cancels the load, hides the overlay and marks pageLoadError.
         */
        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler,
            error: SslError
        ) {
            pageLoadError = true
            binding?.loadingView?.visibility = View.GONE
            handler.cancel()
        }

        /**
         * Example with pageUrl on host H. A link containing backUrl ends the activity with result
         * 200. A link on H is loaded here, with the JavaScript bridges. A link on any other host
         * opens in an outside app. The listed app schemes and tel: open through ACTION_VIEW, and
         * other schemes get the WebView's default handling.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url == null) {
                return false
            }
            //处理http和https开头的url
            if ((url.startsWith("http:") || url.startsWith("https:"))) {
                // The backUrl check runs before the host check, so a backUrl on the page's own
                // host still ends the flow.
                if (backUrl.isNotEmpty() && url.contains(backUrl)) {
                    binding?.webView?.visibility = View.GONE
                    val intent = Intent()
                    intent.putExtra("code", url)
                    setResult(200, intent)
                    NavigationHelper.finishCurrentActivity()
                    return false
                } else if (Uri.parse(url).host == Uri.parse(pageUrl).host) {
                    view?.loadUrl(url)
                    return true
                } else {
                    // 页面以外的站点交给系统打开，不在带 JS 接口的 WebView 中加载
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                        ToastUtil.show("未找到可打开此链接的应用")
                    }
                    return true
                }
            } else if (url.startsWith("weixin:") ||
                url.startsWith("alipays:") ||
                url.startsWith("tel:") ||
                url.startsWith("baiduboxapp:")
            ) {
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    ToastUtil.show("未找到可打开此链接的应用")
                }
                return true
            } else {
                return false
            }
        }
    }

    /**
     * Routes by request code. A document picker result goes to whichever chooser callback is
     * waiting, and a video recording result goes to FaceVerifyHelper. cameraRequestCode restarts
     * the TRTC permission prompt. Any other code resolves a waiting chooser with null, so the page
     * is not left waiting.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == fileChooserRequestCode) {
            if (uploadCallback == null && filePathCallback == null) {
                return
            }
            // Used only for uploadCallback; filePathCallback goes through handleFileChooserResult,
            // which reads the data string instead.
            val result = if (data == null || resultCode != RESULT_OK) {
                null
            } else {
                data.data
            }
            if (filePathCallback != null) {
                handleFileChooserResult(requestCode, resultCode, data)
            } else if (uploadCallback != null) {
                uploadCallback!!.onReceiveValue(result)
                uploadCallback = null
            }
        } else if (requestCode == FaceVerifyHelper.REQUEST_RECORD_VIDEO) {
            Logger.info("FacePermission","onActivityResult recordVideo")
            FaceVerifyHelper.getInstance().handleActivityResult(requestCode,resultCode,data)
        } else if (requestCode == cameraRequestCode) {
            requestCameraPermission(true,false)
        } else {
            if (uploadCallback != null) {
                uploadCallback!!.onReceiveValue(null)
                uploadCallback = null
            } else if (filePathCallback != null) {
                filePathCallback!!.onReceiveValue(null)
                filePathCallback = null
            }
        }
    }

    /**
     * Created when the activity is constructed, so both clients exist before setupWebView installs
     * them.
     */
    private val webViewClient = FaceWebViewClient()
    private val chromeClient: WebChromeClient = FaceChromeClient()

    override fun getLayoutId(): Int {
        return com.gallerel.daonerbao.R.layout.activity_web_full_screen
    }

    override fun getViewModelClass(): Class<CommonWebVM> {
        return CommonWebVM::class.java
    }

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getFactory(): ViewModelProvider.NewInstanceFactory {
        return CommonWebFac(CommonWebModel())
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    /**
     * Restores the WebView state saved in onSaveInstanceState.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        binding?.webView?.restoreState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    /**
     * Saves the WebView state into the same bundle as the activity state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding?.webView?.saveState(outState)
    }
}
