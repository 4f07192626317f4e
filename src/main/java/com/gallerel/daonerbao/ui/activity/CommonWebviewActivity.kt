/*
 * Shows a web page whose URL and title arrive as intent extras, appending the stored session token
 * and user id as query parameters before loading. configWebView runs before loadUrl so the
 * settings and both clients are in place for the first request. The WebViewClient keeps http and
 * https navigation inside the view and passes a few app schemes to other apps through ACTION_VIEW
 * intents. The WebChromeClient drives the progress bar.
 */
package com.gallerel.daonerbao.ui.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.base.BaseActivity
import com.gallerel.daonerbao.databinding.ActivityCommenWebviewBinding
import com.gallerel.daonerbao.factory.CommonWebFac
import com.gallerel.daonerbao.model.CommonWebModel
import com.gallerel.daonerbao.viewmodel.CommonWebVM
import app.bluetooth.AppHolder
import kotlinx.android.synthetic.main.activity_commen_webview.*
import api.PrefKeys
import text.StringUtils
import util.NavigationHelper
import util.ToastUtil

class CommonWebviewActivity : BaseActivity<ActivityCommenWebviewBinding, CommonWebVM>() {
    private lateinit var mToken: String
    private lateinit var mUserId: String

    private lateinit var mUrl: String

    private lateinit var mTitle: String

    override fun getLayoutId(): Int = R.layout.activity_commen_webview
    override fun getBindingVariable(): Int = 0

    override fun getViewModelClass(): Class<CommonWebVM> {
        return CommonWebVM::class.java
    }

    override fun getFactory(): ViewModelProvider.NewInstanceFactory = CommonWebFac(CommonWebModel())

    override fun startObserve() {

    }

    override fun initView() {
        // Missing values fall back to an empty token and a user id of "0".
        mToken = AppHolder.instance().mmkv().decodeString(PrefKeys.tokenKey()) ?: ""
        mUserId = AppHolder.instance().mmkv().decodeLong(PrefKeys.userIdKey(), 0L).toString()
        mTitle = intent.getStringExtra("title") ?: ""
        mUrl =  intent.getStringExtra("url") ?: ""
        iv_back.setOnClickListener { NavigationHelper.back() }
        tv_title.text = mTitle
        configWebView()
        // the page receives the session token and user id as query parameters
        mUrl = mUrl + if (mUrl.contains("?")) "&token=$mToken&uId=$mUserId"
        else "?token=$mToken&uId=$mUserId"
        if (!StringUtils.isEmpty(mUrl)) webview.loadUrl(mUrl)
    }

    private fun configWebView() {
        val settings = webview.settings
        // Lets an https page load http subresources.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        // Turns on hardware acceleration for whichever activity NavigationHelper reports as
        // current; the !! throws if it reports none.
        NavigationHelper.currentActivity()!!.window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        settings.loadWithOverviewMode = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.domStorageEnabled = false
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.displayZoomControls = false
        settings.builtInZoomControls = true
        settings.useWideViewPort = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.allowFileAccess = true
        settings.setGeolocationEnabled(true)
        webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                // A null URL returns false, which leaves the navigation to the WebView.
                if (url == null) return false
                // Web links load in this same view and are reported as handled, so no external
                // browser opens.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view?.loadUrl(url)
                    return true
                } else if (url.startsWith("weixin:") || url.startsWith("alipays:") || url.startsWith(
                        "tel:"
                    ) || url.startsWith("baiduboxapp:")
                ) {
                    // These schemes go to whichever installed app claims them. If none does, a
                    // toast says no app was found, and the navigation still counts as handled.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        ToastUtil.show("未找到可打开此链接的应用")
                    }
                    return true
                }
                // Any other scheme falls through to the WebView's own handling.
                return false
            }
        }
        webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // At 100 the bar is hidden with INVISIBLE, which keeps its layout space. A later
                // value below 100, such as 10 on the next page, shows the bar again before setting
                // the progress.
                if (newProgress == 100) {
                    web_progress.visibility = View.INVISIBLE
                } else {
                    if (View.INVISIBLE == web_progress.visibility) {
                        web_progress.visibility = View.VISIBLE
                    }
                    web_progress.progress = newProgress
                }
                super.onProgressChanged(view, newProgress)
            }
        }
    }
}
