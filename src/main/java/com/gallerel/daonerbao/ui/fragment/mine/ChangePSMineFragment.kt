/*
 * Change-password screen. initView reads the stored token and phone once, sets up the back icon
 * and the title, and installs a click handler on the submit button. The handler checks the old,
 * new and repeated password fields in a fixed order. At the first failed check it shows a toast
 * and stops; if every check passes, it hands the token, phone, old password and new password to
 * the view model. startObserve registers no observers, so this screen does not react to the
 * outcome of changePassword.
 */
package com.gallerel.daonerbao.ui.fragment.mine

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import api.PrefKeys
import app.bluetooth.AppHolder
import app.bluetooth.PasswordRules
import util.NavigationHelper
import util.ToastUtil
import util.onClick
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.databinding.FragmentMineChangePsBinding
import com.gallerel.daonerbao.factory.mine.ChangePSMineFac
import com.gallerel.daonerbao.model.mine.ChangePSMineModel
import com.gallerel.daonerbao.viewmodel.mine.ChangePSMineVM
import com.gallerel.mybase.BaseFragment
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import text.StringUtils

/**
 * 修改密码
 */
class ChangePSMineFragment : BaseFragment<FragmentMineChangePsBinding, ChangePSMineVM>() {
    /**
     * Assigned in initView; lateinit, so reading it before initView runs throws.
     */
    private lateinit var mToken: String

    override fun initView(view: View?) {
        // The token comes from mmkv() and the phone from prefs(); both are read once here and
        // captured by the click handler, so later changes to the stored values are not seen.
        mToken = AppHolder.instance().mmkv().decodeString(PrefKeys.tokenKey()) ?: ""
        val phone = AppHolder.instance().prefs().decodeString(PrefKeys.phoneKey()) ?: ""

        view?.findViewById<ImageView>(R.id.iv_back)?.setOnClickListener { onBackClick(it) }
        view?.findViewById<TextView>(R.id.tv_title)?.text = "修改密码"

        // If the view is null or the button is absent, no click handler is installed at all.
        view?.findViewById<QMUIRoundButton>(R.id.tv_change)?.let { button ->
            button.onClick {
                if (StringUtils.isEmpty(view.findViewById<EditText>(R.id.et_id_no).text)) {
                    ToastUtil.show("请输入旧的登录密码")
                    return@onClick
                }
                if (StringUtils.isEmpty(view.findViewById<EditText>(R.id.etPsNew).text)) {
                    ToastUtil.show("请输入新的登录密码")
                    return@onClick
                }
                if (StringUtils.isEmpty(view.findViewById<EditText>(R.id.etPsAgain).text)) {
                    ToastUtil.show("请再次输入新的登录密码")
                    return@onClick
                }
                // Counts raw characters of the new password with no trimming, so spaces count; the
                // allowed range is 8 to 12 inclusive, e.g. 7 characters fails and 12 passes.
                if (view.findViewById<EditText>(R.id.etPsNew).text.length < 8 || view.findViewById<EditText>(R.id.etPsNew).text.length > 12) {
                    ToastUtil.show("密码长度为8-12位")
                    return@onClick
                }
                // The content rules below check only the new password; the repeated entry passes
                // them too because it must equal the new password exactly.
                if (PasswordRules.containsChinese(view.findViewById<EditText>(R.id.etPsNew).text.toString())) {
                    ToastUtil.show("密码不能包含中文")
                    return@onClick
                }
                if (!PasswordRules.hasDigitAndLetter(view.findViewById<EditText>(R.id.etPsNew).text.toString())) {
                    ToastUtil.show("密码必须包含数字和字母")
                    return@onClick
                }
                // Plain string equality: case-sensitive and untrimmed, so a trailing space in
                // either field makes them differ.
                if (view.findViewById<EditText>(R.id.etPsNew).text.toString() != view.findViewById<EditText>(R.id.etPsAgain).text.toString()) {
                    ToastUtil.show("新密码不一致")
                    return@onClick
                }
                // viewModel is nullable; if it is null the click passes all checks and nothing is
                // sent.
                viewModel?.changePassword(
                    mToken, phone,
                    view.findViewById<EditText>(R.id.et_id_no).text.toString(),
                    view.findViewById<EditText>(R.id.etPsNew).text.toString()
                )
            }
        }
    }

    private fun onBackClick(view: View) {
        NavigationHelper.back()
    }

    override fun startObserve() {
    }

    override fun variableId(): Int = 3

    override fun layoutId(): Int = R.layout.fragment_mine_change_ps

    override fun viewModelClass(): Class<ChangePSMineVM> = ChangePSMineVM::class.java

    /**
     * Each call builds a new factory around a fresh ChangePSMineModel.
     */
    override fun createFactory(): ViewModelProvider.NewInstanceFactory {
        return ChangePSMineFac(ChangePSMineModel())
    }
}
