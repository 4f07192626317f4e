/*
 * Screen for changing a password: it checks the phone number, verification code and password
 * before asking the view model to change the password. It also shows or hides the clear icons and
 * colors the send-code text to match each field's state. Observers registered in startObserve keep
 * phoneValid, codeFilled and passwordValid in step with the view model's LiveData. The submit
 * handler reads only codeFilled from these and rechecks phone and password from the EditTexts.
 */
package com.gallerel.daonerbao.ui.activity

import android.graphics.Color
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.base.BaseActivity
import com.gallerel.daonerbao.databinding.ActivityChangePsBinding
import com.gallerel.daonerbao.factory.login.ChangePSFac
import com.gallerel.daonerbao.model.login.ChangePSModel
import com.gallerel.daonerbao.viewmodel.login.ChangePSVM
import app.bluetooth.EditTextWatcher
import kotlinx.android.synthetic.main.activity_change_ps.*
import text.StringUtils
import util.NavigationHelper
import util.ToastUtil
import util.onClick

class ChangePSActivity : BaseActivity<ActivityChangePsBinding, ChangePSVM>() {
    /**
     * These flags are assigned only inside the observers in startObserve.
     */
    private var phoneValid = false
    private var codeFilled = false
    private var passwordValid = false

    override fun getLayoutId(): Int = R.layout.activity_change_ps
    override fun getBindingVariable(): Int = 4

    override fun initView() {
        iv_back.setOnClickListener { NavigationHelper.back() }
        // The checks run in order and stop at the first failure with a toast, so each tap shows at
        // most one message.
        tv_login.onClick {
            if (StringUtils.isEmpty(et_phone.text)) {
                ToastUtil.show("请输入手机号")
                return@onClick
            }
            // Whitespace is removed before counting, so a 13-character entry with two spaces
            // counts as 11 and passes.
            val phoneStr = et_phone.text.toString().replace("\\s".toRegex(), "")
            if (phoneStr.length != 11) {
                ToastUtil.show("请输入正确格式的手机号")
                return@onClick
            }
            if (!codeFilled) {
                ToastUtil.show("请输入验证码")
                return@onClick
            }
            if (StringUtils.isEmpty(et_ps.text)) {
                ToastUtil.show("请输入密码")
                return@onClick
            }
            // The length check uses the raw text: 7 characters are rejected, and 8 through 12 are
            // accepted.
            if (et_ps.text.length < 8 || et_ps.text.length > 12) {
                ToastUtil.show("密码长度为8-12位")
                return@onClick
            }
            viewModel?.changePassword()
        }
        tv_title.visibility = View.GONE

        et_phone.addTextChangedListener(PhoneTextWatcher(et_phone))
        iv_phone_clear.onClick { viewModel?.phone?.value = "" }
        iv_ps_clear.onClick { viewModel?.password?.value = "" }
        // Both branches put the cursor back at the end of the text after swapping the
        // transformation method.
        tb_eye.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                et_ps.transformationMethod = HideReturnsTransformationMethod.getInstance()
                et_ps.setSelection(et_ps.text.length)
            } else {
                et_ps.transformationMethod = PasswordTransformationMethod.getInstance()
                et_ps.setSelection(et_ps.text.length)
            }
        }

    }

    override fun startObserve() {
        // Clear-icon visibility follows the EditText's own text, while validity needs both a
        // non-empty str and 11 characters once whitespace is removed.
        viewModel?.phone?.observe(this, Observer { str: String? ->
            if (StringUtils.isNotEmpty(et_phone.text.toString())) iv_phone_clear.visibility =
                View.VISIBLE else iv_phone_clear.visibility = View.GONE
            // a valid phone number has 11 digits once whitespace is removed
            phoneValid = StringUtils.isNotEmpty(str) && et_phone.text.toString()
                .replace("\\s".toRegex(), "").length == 11
            // The codeColor observer below writes the same text color, so whichever emission
            // arrives last decides the color.
            if (phoneValid) tv_send_code.setTextColor(Color.parseColor("#FA5034")) else tv_send_code.setTextColor(
                Color.parseColor("#9092A5")
            )
        })
        viewModel?.password?.observe(this, Observer { str ->
            if (StringUtils.isNotEmpty(et_ps.text.toString())) iv_ps_clear.visibility =
                View.VISIBLE else iv_ps_clear.visibility = View.GONE
            passwordValid =
                StringUtils.isNotEmpty(str) && str.length >= 8 && str.length <= 12
        })
        viewModel?.code?.observe(
            this,
            Observer { str: String? -> codeFilled = !StringUtils.isEmpty(str) })
        viewModel?.codeColor?.observe(this, Observer { color: Int ->
            tv_send_code.setTextColor(
                color
            )
        })
    }

    override fun getViewModelClass(): Class<ChangePSVM> {
        return ChangePSVM::class.java
    }

    override fun getFactory(): ViewModelProvider.NewInstanceFactory = ChangePSFac(ChangePSModel())

    /**
     * Casting the argument throws if the view is null or not an EditText.
     */
    class PhoneTextWatcher(view: View?) : EditTextWatcher(view as EditText) {
    }
}
