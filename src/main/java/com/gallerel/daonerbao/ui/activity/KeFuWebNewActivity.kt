/*
 * Shows a web page in a WebView, taking its title and address from the launching intent's "title"
 * and "url" extras. initData fills the header, wires the back icon and configures the WebView.
 * onResume then loads mUrl, so mUrl must be set by initData first. Links on the same host as mUrl
 * stay in the WebView. Other web links and the listed app schemes are handed to the system. onStop
 * finishes the activity, so leaving it for another app, or for the background, closes it.
 */
package com.gallerel.daonerbao.ui.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import common.JsBridge
import app.res.ViewIds
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.base.BaseActivity
import com.gallerel.daonerbao.databinding.ActivityWebviewVestBinding
import com.gallerel.mybase.BaseViewModel
import util.NavigationHelper
import util.ToastUtil

class KeFuWebNewActivity : BaseActivity<ActivityWebviewVestBinding, BaseViewModel>() {
    /**
     * Set from the "url" extra in initData, or an empty string when the extra is missing; its host
     * decides which links stay in this WebView.
     */
    lateinit var mUrl : String

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java
    override fun getFactory(): ViewModelProvider.NewInstanceFactory = ViewModelProvider.NewInstanceFactory()
    override fun getBindingVariable(): Int = 0
    override fun getLayoutId(): Int = R.layout.activity_webview_vest

    override fun initViews() {
    }
    private fun initWebView() {
        // The !! throws if binding or webView is null, so this must run after the layout is bound.
        binding?.webView?.settings!!.apply {
            javaScriptEnabled = true
            textZoom = 100
            allowFileAccess = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            useWideViewPort = true
            setSupportMultipleWindows(false)
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            databaseEnabled = true
            domStorageEnabled = true
        }
        binding?.webView?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                requestUrl: String?
            ): Boolean {
                if (requestUrl == null) {
                    return false
                } else {
                    // 本页站点的网页链接留在当前 WebView 中打开，其他站点和应用协议链接交给系统处理
                    if ((requestUrl.startsWith("http://") || requestUrl.startsWith("https://")) && Uri.parse(requestUrl).host == Uri.parse(mUrl).host) {
                        view?.loadUrl(requestUrl)
                        return true
                    } else if (requestUrl.startsWith("http://") || requestUrl.startsWith("https://") || requestUrl.startsWith("weixin://") || requestUrl.startsWith("alipays://") || requestUrl.startsWith("tel:") || requestUrl.startsWith("baiduboxapp://")) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl))
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // The toast tells the user that no installed app can open the link,
                            // instead of letting the exception crash the activity.
                            ToastUtil.show("未找到可打开此链接的应用")
                        }
                        return true
                    }
                }
                return false
            }
        }
        // Page scripts reach JsBridge through the global name "android".
        binding?.webView?.addJavascriptInterface(JsBridge(this),"android")
    }
    /**
     * Passes every key straight to the superclass; the WebView's own history is never walked back
     * here.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean =  kotlin.run {
        super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the page reloads from mUrl each time the activity comes back to
        // the front.
        binding?.webView?.loadUrl(mUrl)
    }
    override fun onStop() {
        super.onStop()
        // Starting an external app from a link stops this activity, so it is finished at that
        // point and is not there to return to.
        finish()
    }

    override fun initData() {
        val title = intent.getStringExtra("title")?:""
        mUrl = intent.getStringExtra("url")?:""
        findViewById<TextView>(ViewIds.tv_title).text = title
        findViewById<ImageView>(ViewIds.iv_back).setOnClickListener {
          NavigationHelper.finishCurrent()
        }
        initWebView()
    }

}
