/*
 * Verifies the cancellation with a code and sends the final request. initView reads the token and
 * account from MyApp.mmkv() and the phone from AppHolder's store, shows the phone through
 * PhoneFormatter, and wires the confirm button. That button needs a non-empty code, then asks for
 * confirmation in CommonDialog; only its "ok" result calls CancellationTwoVM.cancellation with the
 * token and code. When the view model's cancelled LiveData emits true, startObserve opens
 * CancellationResultAct and finishes this screen.
 */
package com.gallerel.daonerbao.ui.fragment.mine

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import api.PrefKeys
import app.bluetooth.AppHolder
import com.gallerel.daonerbao.MyApp
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.databinding.FragmentCancellationTwoBinding
import com.gallerel.daonerbao.dialog.CommonDialog
import com.gallerel.daonerbao.factory.mine.CancellationTwoFac
import com.gallerel.daonerbao.model.mine.CancellationTwoModel
import com.gallerel.daonerbao.ui.activity.mine.CancellationResultAct
import com.gallerel.daonerbao.viewmodel.mine.CancellationTwoVM
import com.gallerel.mybase.BaseFragment
import app.res.ViewIds
import text.StringUtils
import util.NavigationHelper
import util.PhoneFormatter
import util.ToastUtil
import util.clickWithDebounce

class CancellationTwoFragment : BaseFragment<FragmentCancellationTwoBinding, CancellationTwoVM>() {

    private lateinit var mToken: String

    override fun getLayoutId(): Int {
        return R.layout.fragment_cancellation_two
    }

    override fun getVariableId(): Int {
        return 2
    }

    override fun getFactory(): ViewModelProvider.NewInstanceFactory? {
        return CancellationTwoFac(CancellationTwoModel())
    }

    override fun startObserve() {
        getViewModel()?.cancelled?.observe(this) {
            if (it) {
                // A false value changes nothing, so the user stays on this step.
                startActivity(Intent(_mActivity, CancellationResultAct::class.java))
                NavigationHelper.finishCurrent()
            }
        }
    }

    override fun getViewModelClass(): Class<CancellationTwoVM> {
        return CancellationTwoVM::class.java
    }



    override fun initView(view: View?) {

        mToken = MyApp.mmkv().decodeString(PrefKeys.tokenKey()).orEmpty()

        // Back uses pop() here, whereas the other cancellation screens call
        // NavigationHelper.finishCurrent().
        view?.findViewById<ImageView>(ViewIds.iv_back)?.setOnClickListener { pop() }

        view?.findViewById<TextView>(ViewIds.tv_title)?.text = "用户注销"

        val phoneStr =
            AppHolder.instance().mmkv().decodeString(PrefKeys.phoneKey()).orEmpty()

        // requireView() throws if the fragment has no view, and the non-null findViewById here
        // expects tv_phone to exist in the layout.
        requireView().findViewById<TextView>(ViewIds.tv_phone).text = PhoneFormatter.format(phoneStr)

        // The dialog text names this account value, which is read from a different key than the
        // phone shown above.
        val phone = MyApp.mmkv().decodeString(PrefKeys.accountKey()).orEmpty()

        view?.findViewById<TextView>(ViewIds.tv_ok)?.let { vv ->
            vv.clickWithDebounce {

                if (StringUtils.isEmpty(requireView().findViewById<EditText>(ViewIds.et_code).text.toString())) {
                    ToastUtil.show("请先输入验证码")
                    return@clickWithDebounce
                } else {

                    CommonDialog.show(_mActivity, _mActivity.supportFragmentManager, "确定注销吗？","您将注销${phone}所绑定的账号，账号注销后无法找回"
                        , "取消", "注销") {
                        // Only "ok" triggers the request; "cancel" and any other result fall
                        // through without action.
                        when (it) {
                            "ok" -> {
                                // The code is read again when the dialog is confirmed rather than
                                // captured when the button was clicked.
                                getViewModel()?.cancellation(
                                    mToken,
                                    requireView().findViewById<EditText>(ViewIds.et_code).text.toString()
                                )
                            }
                            "cancel" -> {
                                // dialog dismissed, nothing to do
                            }
                        }

                    }


                }

            }
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
