/*
 * Shows the installed version, opens the agreement and privacy pages in the web view screen, and
 * checks for updates through MainVM. A tap on the version row sends the check. When the server's
 * code is newer, the observer of its answer fills in and shows the update panel. After storage
 * permission is granted, the update button starts the download; its progress drives the bar and
 * ends in installing the file. forceUpdate, set from the answer, keeps the panel up and its close
 * button hidden through every later step.
 */
package com.gallerel.daonerbao.ui.activity.mine

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import api.PrefKeys
import com.gallerel.daonerbao.MyApp
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.base.BaseActivity
import com.gallerel.daonerbao.beans.UpdateData
import com.gallerel.daonerbao.customview.NumberProgressBar
import com.gallerel.daonerbao.databinding.ActivityAboutAppBinding
import com.gallerel.daonerbao.factory.MainFac
import com.gallerel.daonerbao.model.MainModel
import com.gallerel.daonerbao.ui.activity.CommonWebviewActivity
import com.gallerel.daonerbao.viewmodel.MainVM
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import permission.PermissionCallback
import permission.Permissions
import tools.ApkUtils
import tools.getCurrentTime
import util.NavigationHelper
import util.ToastUtil
import util.singleClick
import utils.AppUtils

/**
 * 关于我们: the app's version, the user agreement and privacy pages, and the update check with
 * its panel (the same check and download as the main screen's).
 */
class AboutAppActivity : BaseActivity<ActivityAboutAppBinding, MainVM>() {
    /**
     * Read in initView and sent with each update check; empty when no token is stored.
     */
    private lateinit var mToken: String
    /**
     * The latest update-check answer; the update button downloads from its apkName.
     */
    private var updateData: UpdateData? = null
    /**
     * Set once the server marks an update forced, and never cleared while this screen lives.
     */
    private var forceUpdate = false

    override fun getLayoutId(): Int = R.layout.activity_about_app

    override fun getBindingVariable(): Int = 0

    override fun getViewModelClass(): Class<MainVM> = MainVM::class.java

    /**
     * A new MainFac over a new MainModel on each call.
     */
    override fun getFactory(): ViewModelProvider.NewInstanceFactory = MainFac(MainModel())

    override fun startObserve() {
        viewModel?.updateData?.observe(this) {
            updateData = it
            // A server code of "12" against installed 11 shows the panel; "11" only toasts. A code
            // that is not a whole number makes toInt throw.
            if (it.appVersionCode.toInt() > AppUtils.getVersionCode(this)) {
                findViewById<TextView>(R.id.tv_version).text = "v${it.lastVersionCode}"
                findViewById<TextView>(R.id.tv_update_content).text = it.upgradedes
                if (it.isForced == "1") {
                    findViewById<ImageView>(R.id.iv_cancel).visibility = View.GONE
                    forceUpdate = true
                }
                findViewById<RelativeLayout>(R.id.rl_update).visibility = View.VISIBLE
            } else {
                ToastUtil.show("当前已是最新版本")
            }
        }
        viewModel?.loadFailed?.observe(this) {
            ToastUtil.show("检查更新失败，请稍后再试")
        }
        viewModel?.downloadProgress?.observe(this) {
            // "Doing" and "Success" carry progress; any other message is a failure whose text is
            // toasted.
            if (it.message == "Doing" || it.message == "Success") {
                findViewById<NumberProgressBar>(R.id.progress_bar).setProgress(it.percent)
                if (it.isDone) {
                    hideUpdate()
                    ApkUtils.installApk(this, it.fileName)
                }
            } else {
                // On failure the update button comes back so the user can retry; the close button
                // returns only for an optional update.
                hideUpdate()
                if (!forceUpdate) {
                    findViewById<ImageView>(R.id.iv_cancel).visibility = View.VISIBLE
                }
                findViewById<QMUIRoundButton>(R.id.bt_update).visibility = View.VISIBLE
                ToastUtil.show(it.message)
            }
        }
    }

    override fun initView() {
        mToken = MyApp.prefs().getString(PrefKeys.tokenKey(), "") ?: ""
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { NavigationHelper.finishCurrent() }
        findViewById<TextView>(R.id.tv_title).text = "关于我们"
        findViewById<TextView>(R.id.tv_version_show).text = "V" + PrefKeys.getVersionName()
        findViewById<View>(R.id.view_version).singleClick { viewModel?.checkUpdate(mToken) }
        findViewById<View>(R.id.view_fw).singleClick {
            startActivity(Intent(this, CommonWebviewActivity::class.java).putExtra("url", PrefKeys.getUserRuleUrl()).putExtra("title", ""))
        }
        findViewById<View>(R.id.view_xy).singleClick {
            startActivity(Intent(this, CommonWebviewActivity::class.java).putExtra("url", PrefKeys.getPrivacyUrl()).putExtra("title", ""))
        }
        findViewById<ImageView>(R.id.iv_cancel).setOnClickListener {
            findViewById<RelativeLayout>(R.id.rl_update).visibility = View.GONE
        }
        // Consumes every touch on the panel, so nothing behind it reacts while it is shown.
        findViewById<RelativeLayout>(R.id.rl_update).setOnTouchListener { _, _ -> true }
        findViewById<QMUIRoundButton>(R.id.bt_update).setOnClickListener {
            Permissions.request(this, object : PermissionCallback {
                override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                    val downUrl = updateData?.apkName
                    // Without both permissions or a download URL nothing starts, and the panel
                    // closes unless the update is forced.
                    if (!all || downUrl == null) {
                        hideUpdate()
                        return
                    }
                    // For "a/b/c.apk", apkName is "c.apk" and RetrofitUrlManager's "download"
                    // domain becomes "a/b/", so downApp gets only the file name.
                    val apkName = downUrl.substringAfterLast("/")
                    RetrofitUrlManager.getInstance().putDomain("download", downUrl.removeSuffix(apkName))
                    // The buttons are hidden and the bar is reset before downApp, so a failure
                    // reported during that call restores the buttons instead of being overwritten.
                    findViewById<QMUIRoundButton>(R.id.bt_update).visibility = View.GONE
                    findViewById<ImageView>(R.id.iv_cancel).visibility = View.GONE
                    findViewById<NumberProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
                    findViewById<NumberProgressBar>(R.id.progress_bar).setProgress(0)
                    // A download that fails at once answers before this returns.
                    viewModel?.downApp(this@AboutAppActivity, apkName, getCurrentTime("yyyyMMddHHmm"))
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /** A forced update keeps the panel up. */
    private fun hideUpdate() {
        // Called when installing starts, on a failed download and on refused permissions.
        if (!forceUpdate) {
            findViewById<RelativeLayout>(R.id.rl_update).visibility = View.GONE
        }
    }
}
