/*
 * Settings screen. initView reads the stored login token first, then wires each row's click
 * handler and ends by asking the view model for merchant info. The two observers set up in
 * startObserve turn view model results into screen changes. The cancellation info result decides
 * which cancellation step to open. The merchant info result may reveal the cloud pay rows. Logout
 * clears all local storage and leaves only the login activity running.
 */
package com.gallerel.daonerbao.ui.fragment.mine

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import api.PrefKeys
import com.gallerel.daonerbao.MyApp
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.databinding.FragmentSettingBinding
import com.gallerel.daonerbao.dialog.CommonDialog
import com.gallerel.daonerbao.factory.mine.SettingFac
import com.gallerel.daonerbao.model.mine.SettingModel
import com.gallerel.daonerbao.ui.activity.LoginActivity
import com.gallerel.daonerbao.ui.activity.mine.AboutAppActivity
import com.gallerel.daonerbao.viewmodel.mine.SettingVM
import com.gallerel.mybase.BaseFragment
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import util.NavigationHelper
import util.click
import text.StringUtils

/**
 * 设置页面
 */
class SettingFragment : BaseFragment<FragmentSettingBinding, SettingVM>() {
    /**
     * Assigned only in initView, and set to an empty string when no token is stored. The
     * cancellation click and queryInfo both read it, so using it before initView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mToken: String

    override fun getLayoutId(): Int {
        return R.layout.fragment_setting
    }

    override fun getViewModelClass(): Class<SettingVM> {
        return SettingVM::class.java
    }

    override fun startObserve() {
        getViewModel()?.cancellationInfo?.observe(this,{
            // isSubmit is compared as the text "1". Any other value, null included, opens the
            // first cancellation step with the three info texts and the service phone.
            if(it.isSubmit =="1"){
                start(CancellationResultFragment())
            }else{
                start(
                    CancellationOneFragment.newInstance(
                        it.cancellationInfoOne,
                        it.cancellationInfoTwo,
                        it.cancellationInfoThree,
                        it.serviceTel
                    )
                )
            }

        })
        //获取商户云支付信息
        getViewModel()?.merchantInfo?.observe(this,{
            // Only an exact "Y" shows the group. Nothing here hides it again, so other values
            // leave the layout's default visibility. requireView throws if the fragment has no
            // view when the value arrives.
            if (StringUtils.isNotEmpty(it.qrTermApply) && it.qrTermApply == "Y") {
                requireView().findViewById<Group>(R.id.group_cloud_pay).visibility = View.VISIBLE
            }
        })
    }
    override fun createFactory(): SettingFac {
        return SettingFac(SettingModel())
    }

    override fun getMenuResId(): Int {
        return 0
    }


    override fun initView(view: View?) {
        mToken = MyApp.storage().getString(PrefKeys.tokenKey()) ?: ""

        view?.findViewById<ImageView?>(R.id.iv_back)?.setOnClickListener { goBack(it) }
        view?.findViewById<TextView?>(R.id.tv_title)?.text = "设置"
        view?.findViewById<View?>(R.id.bg_phone)?.click {
            start(ChangePhoneOneFragment())
        }
        view?.findViewById<View?>(R.id.bg_about_me)?.click {
            _mActivity.startActivity(Intent(_mActivity, AboutAppActivity::class.java))
        }
        view?.findViewById<View?>(R.id.bg_ps)?.click {
            start(ChangePSMineFragment())
        }
        view?.findViewById<View?>(R.id.bg_cancellation)?.click {
            // Uses the token captured at initView; the answer comes back through the
            // cancellationInfo observer.
            getViewModel()?.requestCancellationInfo(mToken)
        }
        view?.findViewById<QMUIRoundButton?>(R.id.bt_exit)?.click {
            CommonDialog.show(_mActivity,childFragmentManager, "温馨提示", "确定退出当前登录账号吗？",
                "取消",
                "退出") {
                // The dialog callback gets a string, and only "ok" logs out. Any other result,
                // such as cancel, does nothing.
                if (it == "ok") {
                    MyApp.storage().clearAll()
                    _mActivity.startActivity(Intent(_mActivity, LoginActivity::class.java))
                    // Login is started before the other activities are finished, so the task keeps
                    // the login screen. Storage was cleared first, so the login screen finds no
                    // token.
                    NavigationHelper.finishAllExcept(LoginActivity::class.java)
                }
            }
        }
        // Its result arrives through the merchantInfo observer set up in startObserve.
        getViewModel()?.queryInfo(mToken)
    }

    private fun goBack(view: View) {
        // The back arrow finishes the whole host activity rather than popping a fragment.
        NavigationHelper.finishCurrentActivity()
    }
}
