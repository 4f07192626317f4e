/*
 * Decides where the app goes at launch. initData reads a saved token and checks the stored
 * agreement flag. If the flag is unset, it shows the entrance dialog. Otherwise it starts crash
 * reporting and asks the view model to wait 2000 ms. When splashFinished emits, the observer opens
 * MainActivity if a token was loaded, or LoginActivity if not, and then finishes this screen.
 * Accepting the dialog skips that route and goes straight to LoginActivity, while declining exits
 * the app. token is shared state: initData sets it before delayBack is called, and the observer
 * reads it.
 */
package com.gallerel.daonerbao

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import api.PrefKeys
import com.gallerel.daonerbao.base.BaseActivity
import com.gallerel.daonerbao.databinding.ActivitySpalashBinding
import com.gallerel.daonerbao.factory.SpalashFac
import com.gallerel.daonerbao.ui.activity.LoginActivity
import com.gallerel.daonerbao.viewmodel.SpalashVM
import com.gallerel.mybase.tdialog.TDialog
import com.gallerel.mybase.tdialog.base.BindViewHolder
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView
import com.tencent.bugly.crashreport.CrashReport
import splash.SplashModel
import app.bluetooth.AppHolder
import statusbar.ImmersionBarUtil
import text.StringUtils
import util.NavigationHelper

class SpalashActivity : BaseActivity<ActivitySpalashBinding, SpalashVM>() {
    lateinit var mDialog: TDialog
    /**
     * Stays empty until initData loads the stored value, and an empty value sends the observer to
     * LoginActivity.
     */
    private var token = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_spalash
    }

    override fun getViewModelClass(): Class<SpalashVM> {
        return SpalashVM::class.java
    }

    override fun getBindingVariable(): Int {// 必须重写的
        return 0
    }

    override fun getFactory(): ViewModelProvider.NewInstanceFactory? {
        // The view model is built through SpalashFac with a new SplashModel each time the factory
        // is requested.
        return SpalashFac(SplashModel())
    }


    override fun startObserve() {
        // In the flow shown, this fires only after delayBack is called on the already-agreed path
        // of initData; accepting the dialog navigates without coming through here.
        viewModel?.splashFinished?.observe(this) {
            if (StringUtils.isNotEmpty(token)) {
                startActivity(Intent(this, MainActivity::class.java))
            } else {
                startActivity(Intent(this, LoginActivity::class.java))
            }
            NavigationHelper.finishCurrentActivity()
        }
    }

    fun showEntranceDialog() {
        // Full-width, full-height, bottom-anchored, dimmed to 0.6 and not cancelable by an outside
        // touch, so the user must tap one of the two buttons to leave it.
        mDialog = TDialog.Builder(supportFragmentManager)
            .setLayoutRes(R.layout.dialog_entrance_tips)
            .setDialogWidth(this, 1.0f)
            .setDialogHeight(this, 1.0f)
            .setGravity(Gravity.BOTTOM)
            .setDimAmount(0.6f)
            .setCancelableOutside(false)
            .setOnBindViewListener { viewHolder: BindViewHolder ->
                val textView = viewHolder.rootView.findViewById<QMUISpanTouchFixTextView>(R.id.tv_hint)
                // The view model styles the tip text into clickable spans. The result is null if
                // viewModel is null.
                val highlightLinks = viewModel?.highlightLinks(textView, resources.getString(R.string.entrance_tips_top))
                textView.text = highlightLinks
                // The default movement method lets the spans in the text respond to taps.
                textView.setMovementMethodDefault()
                textView.setNeedForceEventToParent(true)
            }
            .addOnClickListener(R.id.bt_ok, R.id.tv_cancle)
            .setOnViewClickListener { viewHolder: BindViewHolder, view: View, tDialog: TDialog ->
                when (view.id) {
                    R.id.bt_ok -> {
                        // Crash reporting is started only after consent, with the same setup as
                        // the already-agreed branch in initData.
                        val userStrategy: CrashReport.UserStrategy = CrashReport.UserStrategy(applicationContext)
                        userStrategy.setAppVersion(PrefKeys.appVersion())
                        userStrategy.setAppPackageName("com.gallerel.daonerbao")
                        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", true, userStrategy)
                        tDialog.dismiss()
                        // Saving the flag makes later launches skip this dialog and take the
                        // delayed path in initData.
                        MyApp.prefs().putBoolean(PrefKeys.agreementKey(), true)
                        // Always goes to LoginActivity here, whatever the token holds.
                        startActivity(Intent(this, LoginActivity::class.java))
                        NavigationHelper.finishCurrentActivity()
                    }
                    R.id.tv_cancle -> {
                        tDialog.dismiss()
                        // Declining leaves the agreement flag unset, so the dialog appears again
                        // on the next launch.
                        NavigationHelper.exitApp()
                    }
                }
            }
            .create()

        // Toggles the dialog: an already-added fragment is dismissed, otherwise it is shown; a
        // freshly created dialog is not yet added, so it is shown.
        mDialog.apply {
            if (this.isAdded) {
                dismiss()
            } else {
                show()
            }
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBarUtil.init(this)
        setNavigationBarTransparent()
    }

    override fun initData() {
        val mmkv = AppHolder.instance().mmkv()
        // A missing key decodes to the "" default, and a null result is also mapped to "", so
        // token is never null.
        token = mmkv.decodeString(PrefKeys.tokenKey(), "") ?: ""
        // The flag defaults to false, so a first launch with no stored flag shows the dialog.
        if (!MyApp.prefs().getBoolean(PrefKeys.agreementKey(), false)) {
            showEntranceDialog()
        } else {
            val userStrategy: CrashReport.UserStrategy = CrashReport.UserStrategy(applicationContext)
            userStrategy.setAppVersion(PrefKeys.appVersion())
            userStrategy.setAppPackageName("com.gallerel.daonerbao")
            CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", true, userStrategy)
            // After 2000 ms the view model is expected to post splashFinished, which the observer
            // in startObserve turns into navigation.
            viewModel?.delayBack(2000)
        }
    }

}
