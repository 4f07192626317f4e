/*
 * Shows a signature pad with cancel and save buttons. initView puts a new SignView into fl_view
 * and shares it with both handlers. Cancel repaints its background, and save asks for storage
 * permissions through a SignPermissionCallback, which does the actual save.
 */
package com.gallerel.daonerbao.ui.activity.home

import android.Manifest
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import b1.SignView
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.base.BaseActivity
import com.gallerel.daonerbao.databinding.ActivitySignatureBinding
import com.gallerel.daonerbao.factory.home.SignatureFac
import com.gallerel.daonerbao.viewmodel.home.SignatureVM
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import repository.SignatureRepository
import app.res.ViewIds
import util.NavigationHelper
import util.ViewClickUtil
import permission.Permissions
import statusbar.ImmersionBarUtil

class SignatureActivity : BaseActivity<ActivitySignatureBinding, SignatureVM>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_signature
    }

    override fun getViewModelClass(): Class<SignatureVM> {
        return SignatureVM::class.java
    }

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getFactory(): ViewModelProvider.NewInstanceFactory {
        return SignatureFac(SignatureRepository())
    }

    override fun initView() {
        ImmersionBarUtil.initStatusBar(this)
        findViewById<ImageView>(app.res.ViewIds.iv_back).setOnClickListener {
            onBackClicked(it)
        }
        val signView = SignView(this)
        findViewById<FrameLayout>(app.res.ViewIds.fl_view).addView(signView)
        // The pad takes focus as soon as it is added.
        signView.requestFocus()
        findViewById<QMUIRoundButton>(app.res.ViewIds.bt_cancle).setOnClickListener {
            onClearClicked(signView, it)
        }
        // The permission request is made on every save click, so the callback decides each time
        // whether the save runs.
        ViewClickUtil.singleClick(findViewById<QMUIRoundButton>(app.res.ViewIds.bt_save)) {
            // The save goes ahead only when both read and write storage are granted; a partial
            // grant skips it.
            Permissions.request(this,SignPermissionCallback(signView,this),
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)

        }
    }

    private fun onBackClicked(view: View) {
        NavigationHelper.finishCurrentActivity()
    }


    private fun onClearClicked(signView: SignView, view: View) {
        // Cancel passes a fixed colour string to the view and changes nothing else on this screen.
        signView.setBgColor("#FFF9F4")
    }

    /**
     * Nothing is observed, since saving and its messages happen in the permission callback.
     */
    override fun startObserve() {

    }


}
