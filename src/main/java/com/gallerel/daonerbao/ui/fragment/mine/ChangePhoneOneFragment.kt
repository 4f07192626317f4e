/*
 * First step of changing the phone number. It shows the stored phone through PhoneFormatter and
 * takes a verification code from the user. The view model checks that code against the old phone.
 * When the view model's oldPhoneChecked emits true, the screen moves on to ChangePhoneTwoFrag. The
 * buttonColor LiveData only sets the text color of the send-code label here.
 */
package com.gallerel.daonerbao.ui.fragment.mine

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import api.PrefKeys
import app.bluetooth.AppHolder
import util.NavigationHelper
import util.PhoneFormatter
import util.ToastUtil
import util.onClick
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.databinding.FragmentChangPhoneOneBinding
import com.gallerel.daonerbao.factory.mine.ChangePhoneOneFac
import com.gallerel.daonerbao.model.mine.ChangePhoneOneModel
import com.gallerel.daonerbao.viewmodel.mine.ChangePhoneOneVM
import com.gallerel.mybase.BaseFragment
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import text.StringUtils

/**
 * 修改手机号
 */
class ChangePhoneOneFragment : BaseFragment<FragmentChangPhoneOneBinding, ChangePhoneOneVM>() {
    private lateinit var mToken: String

    override fun startObserve() {
        // Observers use the fragment as lifecycle owner; requireView throws if an emission arrives
        // while no view exists.
        viewModel?.buttonColor?.observe(this) {
            requireView().findViewById<TextView>(R.id.tv_send_code).setTextColor(it)
        }
        // Only true navigates; false emissions are ignored, and every true emission pushes another
        // step-two screen.
        viewModel?.oldPhoneChecked?.observe(this) {
            if (it) {
                navigateTo(ChangePhoneTwoFrag())
            }
        }
    }

    override fun initView(view: View?) {
        mToken = AppHolder.instance().mmkv().decodeString(PrefKeys.tokenKey()) ?: ""
        // Passes "" as the decode default and also falls back to "" if the result is still null.
        val phone = AppHolder.instance().prefs().decodeString(PrefKeys.phoneKey(), "") ?: ""

        view?.findViewById<TextView>(R.id.tvPhone)?.text = PhoneFormatter.format(phone)

        view?.findViewById<ImageView>(R.id.iv_back)?.setOnClickListener { onBackClick(it) }
        view?.findViewById<TextView>(R.id.tv_title)?.text = "修改手机号"

        view?.findViewById<QMUIRoundButton>(R.id.btNext)?.let { button ->
            button.onClick {
                // Emptiness is tested on the untrimmed text, while the value sent at the next step
                // is trimmed.
                if (StringUtils.isEmpty(requireView().findViewById<EditText>(R.id.et_code).text)) {
                    ToastUtil.show("请输入验证码")
                    return@onClick
                }
                viewModel?.checkOldPhone(mToken, phone, requireView().findViewById<EditText>(R.id.et_code).text.trim().toString())
            }
        }
    }

    private fun onBackClick(view: View) {
        NavigationHelper.back()
    }

    override fun variableId(): Int = 5

    override fun layoutId(): Int = R.layout.fragment_chang_phone_one

    override fun viewModelClass(): Class<ChangePhoneOneVM> = ChangePhoneOneVM::class.java

    override fun createFactory(): ViewModelProvider.NewInstanceFactory {
        return ChangePhoneOneFac(ChangePhoneOneModel())
    }
}
