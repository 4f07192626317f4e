/*
 * Second step of changing the phone number. The user enters a new phone number and a verification
 * code. startObserve watches userPhone to recolor the send-code label and set buttonEnabled. It
 * also watches changeSuccess and navigates back once the view model reports true. The submit
 * handler validates the phone and code fields, then calls changePhone with the token, the stored
 * account, the new phone and the trimmed code.
 */
package com.gallerel.daonerbao.ui.fragment.mine

import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import api.PrefKeys
import app.bluetooth.AppHolder
import util.NavigationHelper
import util.ToastUtil
import util.onClick
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.databinding.FragChangPhoneTwoBinding
import com.gallerel.daonerbao.factory.mine.ChangePhoneTwoFac
import com.gallerel.daonerbao.model.mine.ChangePhoneOneModel
import com.gallerel.daonerbao.viewmodel.mine.ChangePhoneTwoVM
import com.gallerel.mybase.BaseFragment
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import text.StringUtils

/**
 * 修改手机号（step 2）
 */
class ChangePhoneTwoFrag : BaseFragment<FragChangPhoneTwoBinding, ChangePhoneTwoVM>() {
    private lateinit var mToken: String

    override fun startObserve() {
        viewModel?.userPhone?.observe(this) {
            // Whitespace is stripped before the length test, e.g. "138 0013 8000" becomes 11
            // characters and enables the label; digits are not checked.
            if (StringUtils.isNotEmpty(it) && it.replace("\\s".toRegex(), "").length == 11) {
                // Sets the orange color together with buttonEnabled 1; the else branch pairs gray
                // with 0, so the color and the flag always change together.
                view?.findViewById<TextView>(R.id.tv_send_code)?.setTextColor(Color.parseColor("#F77F00"))
                viewModel?.buttonEnabled?.value = 1
            } else {
                viewModel?.buttonEnabled?.value = 0
                view?.findViewById<TextView>(R.id.tv_send_code)?.setTextColor(Color.parseColor("#9092A5"))
            }
        }
        viewModel?.changeSuccess?.observe(this) {
            if (it) {
                NavigationHelper.back()
            }
        }
    }

    override fun initView(view: View?) {
        mToken = AppHolder.instance().mmkv().decodeString(PrefKeys.tokenKey()) ?: ""
        val account = AppHolder.instance().prefs().decodeString(PrefKeys.phoneKey()) ?: ""
        view?.findViewById<ImageView>(R.id.iv_back)?.setOnClickListener { onBackClick(it) }
        view?.findViewById<TextView>(R.id.tv_title)?.text = "修改手机号"

        view?.findViewById<QMUIRoundButton>(R.id.btChange)?.let { button ->
            button.onClick {
                if (StringUtils.isEmpty(view.findViewById<EditText>(R.id.etPhone).text)) {
                    ToastUtil.show("请输入新的手机号")
                    return@onClick
                } else if (view.findViewById<EditText>(R.id.etPhone).text.length != 11) {
                    ToastUtil.show("请输入正确的手机号")
                    return@onClick
                }
                if (StringUtils.isEmpty(view.findViewById<EditText>(R.id.et_code).text)) {
                    ToastUtil.show("请输入验证码")
                    return@onClick
                }
                // The account is the stored current phone; the new phone is sent untrimmed while
                // the code is trimmed.
                viewModel?.changePhone(
                    mToken,
                    account,
                    view.findViewById<EditText>(R.id.etPhone).text.toString(),
                    view.findViewById<EditText>(R.id.et_code).text.trim().toString()
                )
            }
        }
    }

    /**
     * Back press and the back icon both go through NavigationHelper.back(); this returns true
     * after doing so.
     */
    override fun onBackPressed(): Boolean {
        NavigationHelper.back()
        return true
    }

    private fun onBackClick(view: View) {
        NavigationHelper.back()
    }

    override fun variableId(): Int = 6

    override fun layoutId(): Int = R.layout.frag_chang_phone_two

    override fun viewModelClass(): Class<ChangePhoneTwoVM> = ChangePhoneTwoVM::class.java

    override fun createFactory(): ViewModelProvider.NewInstanceFactory {
        // Step two builds its factory with ChangePhoneOneModel, the same model class that step one
        // uses.
        return ChangePhoneTwoFac(ChangePhoneOneModel())
    }
}
