/*
 * Lets the user submit a cancellation request or call customer service. initView first loads the
 * token, service phone and service hours from MyApp.mmkv(), and only then registers the click
 * handlers that read them. The cancel button passes the token to
 * CancellationResultVM.cancellation, and startObserve closes the screen once the view model's
 * finished LiveData emits true. The phone button needs a loaded phone number and asks for
 * CALL_PHONE. Once every permission is granted it shows PhoneSureDialog, and the dialog's confirm
 * action opens the dialer.
 */
package com.gallerel.daonerbao.ui.fragment.mine

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import api.PrefKeys
import com.gallerel.daonerbao.MyApp
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.databinding.FragmentCancellationResultBinding
import com.gallerel.daonerbao.dialog.PhoneSureDialog
import com.gallerel.daonerbao.factory.mine.CancellationResultFac
import com.gallerel.daonerbao.model.mine.CancellationResultModel
import com.gallerel.daonerbao.viewmodel.mine.CancellationResultVM
import com.gallerel.mybase.BaseFragment
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import permission.PermissionCallback
import permission.Permissions
import app.res.ViewIds
import text.StringUtils
import util.NavigationHelper
import util.ToastUtil
import util.clickWithDebounce

class CancellationResultFragment : BaseFragment<FragmentCancellationResultBinding, CancellationResultVM>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_cancellation_result
    }


    override fun getVariableId(): Int {
        return 0
    }

    override fun getFactory(): ViewModelProvider.NewInstanceFactory? {
        return CancellationResultFac(CancellationResultModel())
    }

    /**
     * A false value is ignored, so the screen stays open until the view model reports true.
     */
    override fun startObserve() {
        getViewModel()?.getFinished()?.observe(this) {
            if (it) {
                NavigationHelper.finishCurrent()
            }
        }
    }


    override fun getViewModelClass(): Class<CancellationResultVM> {
        return CancellationResultVM::class.java
    }

    /**
     * These lateinit fields are set at the top of initView before any listener exists, so a click
     * never reads them uninitialized; the ?: "" fallback keeps them non-null even when a key is
     * missing.
     */
    private lateinit var mToken: String
    private lateinit var mKeFuPhone: String
    private lateinit var mKeFuTime: String


    override fun initView(view: View?) {

        mToken = MyApp.mmkv().decodeString(PrefKeys.tokenKey(), "") ?: ""
        mKeFuPhone = MyApp.mmkv().decodeString(PrefKeys.kefuPhoneKey(), "") ?: ""
        mKeFuTime = MyApp.mmkv().decodeString(PrefKeys.kefuTimeKey(), "") ?: ""

        view?.findViewById<ImageView>(ViewIds.iv_back)?.setOnClickListener { NavigationHelper.finishCurrent() }

        view?.findViewById<TextView>(ViewIds.tv_title)?.text = "提交注销申请"

        view?.findViewById<QMUIRoundButton>(ViewIds.bt_cancel)?.let { v ->
            v.clickWithDebounce {
                getViewModel()?.cancellation(mToken)
            }
        }

        view?.findViewById<QMUIRoundButton>(ViewIds.bt_phont)?.let { v ->
            v.clickWithDebounce {

                // service phone not loaded yet
                if (StringUtils.isEmpty(mKeFuPhone)) {
                    ToastUtil.show("数据获取中，请稍后再试")
                    return@clickWithDebounce
                }

                Permissions.request(_mActivity, object : PermissionCallback {
                    override fun onGranted(permissions: List<String?>?, all: Boolean) {

                        // The dialog is shown only when every requested permission was granted; a
                        // partial grant leaves the screen unchanged.
                        if (all) {
                            PhoneSureDialog.show(_mActivity, childFragmentManager, mKeFuTime, mKeFuPhone) {
                                // ACTION_DIAL fills the dialer with the number from the "tel:" URI
                                // built below and leaves placing the call to the user.
                                val mIntent = Intent(Intent.ACTION_DIAL)
                                val data: Uri = Uri.parse("tel:$mKeFuPhone")
                                mIntent.data = data
                                startActivity(mIntent)
                            }
                        }

                    }
                }, Manifest.permission.CALL_PHONE)

            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
