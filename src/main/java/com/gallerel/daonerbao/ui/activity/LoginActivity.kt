/*
 * Runs the phone-and-password login screen. initData restores the saved phone, password and
 * remember flag into the view model and registers all click and check listeners. The login button
 * checks the input, then either calls onLoginClick or shows the agreement dialog when the terms
 * are not accepted. initViews observes phone and password to show or hide their clear icons. It
 * also observes loginResult to save the credentials and move to MainActivity. The terms checkbox
 * is stored in settingMmkv and restored in onResume, and its listener keeps viewModel.agreed in
 * step.
 */
package com.gallerel.daonerbao.ui.activity

import android.content.Intent
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.lifecycle.ViewModelProvider
import app.bluetooth.AppHolder
import api.PrefKeys
import app.res.ViewIds
import com.gallerel.daonerbao.MainActivity
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.base.BaseActivity
import com.gallerel.daonerbao.databinding.ActivityLoginBinding
import com.gallerel.daonerbao.factory.login.LoginFac
import com.gallerel.daonerbao.model.login.LoginModel
import com.gallerel.daonerbao.viewmodel.login.LoginVM
import com.gallerel.mybase.tdialog.TDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import text.StringUtils
import util.NavigationHelper
import util.ToastUtil
import util.click

class LoginActivity : BaseActivity<ActivityLoginBinding, LoginVM>() {
    override fun initViews() {
        // Checks the EditText's current text, not the emitted value, so the icon follows what the
        // field actually shows.
        viewModel?.phone?.observe(this) {
            if (StringUtils.isNotEmpty(findViewById<EditText>(ViewIds.et_phone).text.toString())) {
                findViewById<ImageView>(ViewIds.iv_phone_clear).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(ViewIds.iv_phone_clear).visibility = View.GONE
            }
        }
        viewModel?.password?.observe(this) {
            if (StringUtils.isNotEmpty(findViewById<EditText>(ViewIds.et_ps).text.toString())) {
                findViewById<ImageView>(ViewIds.iv_ps_clear).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(ViewIds.iv_ps_clear).visibility = View.GONE
            }
        }
        // Acts only on a true result; a false result changes nothing on this screen.
        viewModel?.loginResult?.observe(this) {
            if (it) {
                AppHolder.instance.settingMmkv.encode(PrefKeys.keyRememberPs, showPassword)
                AppHolder.instance.userMmkv.encode(
                    PrefKeys.keyPhone, findViewById<EditText>(ViewIds.et_phone).text.toString().replace("\\s".toRegex(), ""))
                if (showPassword) {
                    AppHolder.instance.userMmkv.encode(
                        PrefKeys.keyPassword,
                        findViewById<EditText>(ViewIds.et_ps).text.toString()
                    )
                } else {
                    // Clears any stored password when remembering is off, so the next initData
                    // restores an empty field.
                    AppHolder.instance.userMmkv.encode(PrefKeys.keyPassword, "")
                }
                startActivity(Intent(this, MainActivity::class.java))
                // Leaves MainActivity as the only activity, so Back cannot return to the login
                // screen.
                NavigationHelper.finishAllExcept(MainActivity::class.java)
            }
        }
    }

    /**
     * Mirrors the checked state of cb_ps and decides whether the password is saved after a
     * successful login.
     */
    var showPassword = false;
    override fun getViewModelClass(): Class<LoginVM> = LoginVM::class.java
    override fun getFactory(): ViewModelProvider.NewInstanceFactory = LoginFac(LoginModel())
    /**
     * Binding variable id handed to the base class for the data-binding layout.
     */
    override fun getBindingVariable(): Int = 8
    override fun getLayoutId(): Int = R.layout.activity_login

    var agreementDialog: TDialog? = null

    private fun showAgreementDialog() {
        // A new dialog is built on every call; agreementDialog only keeps the latest one.
        agreementDialog = TDialog.Builder(supportFragmentManager)
            .setLayoutRes(R.layout.dialog_agree_xy)
            .setScreenWidthAspect(this, 1f)
            .setScreenHeightAspect(this, 1f)
            .setDimAmount(0.6f)
            .setCancelableOutside(false)
            .setGravity(Gravity.CENTER)
            .setOnBindViewListener {
                it.itemView.findViewById<View>(R.id.tv_xy)
                it.itemView.findViewById<View>(R.id.tv_zc)
                // Sets the confirm button's label to "agree and log in".
                it.itemView.findViewById<QMUIRoundButton>(R.id.bt_ok).text = "同意并登录"
            }
            .addOnClickListener(
                R.id.bt_cancel, R.id.bt_ok, R.id.tv_xy, R.id.tv_zc
            ).setOnViewClickListener { _, view, tDialog ->
                when (view.id) {
                    R.id.tv_xy -> {
                        startActivity(
                            Intent(this, CommonWebviewActivity::class.java).putExtra(
                                "url",
                                PrefKeys.userAgreementUrl
                            ).putExtra("title", "")
                        )
                    }
                    R.id.tv_zc -> {
                        startActivity(
                            Intent(this, CommonWebviewActivity::class.java).putExtra(
                                "url",
                                PrefKeys.privacyPolicyUrl
                            ).putExtra("title", "")
                        )
                    }
                    // Checking cb_rule fires its listener, which sets viewModel.agreed and saves
                    // the choice before the login call.
                    R.id.bt_ok -> {
                        tDialog.dismiss()
                        findViewById<CheckBox>(ViewIds.cb_rule).isChecked = true
                        viewModel?.onLoginClick()
                    }
                    R.id.bt_cancel -> {
                        tDialog.dismiss()
                    }
                }
            }.create()
        // The !! assumes create() returned a dialog; it is shown unless it is already added.
        if (agreementDialog?.isAdded!!) {
            agreementDialog?.dismiss()
        } else {
            agreementDialog?.show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Once initData has registered its listener, a changed value here also updates
        // viewModel.agreed. This keeps the agreement state right after the user comes back from
        // the agreement pages.
        findViewById<CheckBox>(ViewIds.cb_rule).isChecked =
            AppHolder.instance.settingMmkv.decodeBool(PrefKeys.keyAgreeRule, false)
    }

    override fun initData() {
        // The same key is read again for showPassword, so the checkbox and the save decision start
        // out equal.
        val rememberSelected = AppHolder.instance.settingMmkv.decodeBool(PrefKeys.keyRememberPs, false)
        val phone = AppHolder.instance.userMmkv.decodeString(PrefKeys.keyPhone, "")
        val psStr = AppHolder.instance.userMmkv.decodeString(PrefKeys.keyPassword, "")
        showPassword = AppHolder.instance.settingMmkv.decodeBool(PrefKeys.keyRememberPs, false)
        findViewById<CheckBox>(ViewIds.cb_ps).isChecked = rememberSelected
        // Setting these values fires the observers from initViews, which show or hide the clear
        // icons.
        viewModel?.phone?.value = phone
        viewModel?.password?.value = psStr

        findViewById<TextView>(ViewIds.tv_login).click {
            // Checks run in order and stop at the first failure, showing one toast each: phone
            // empty, phone length, password empty.
            if (StringUtils.isEmpty(findViewById<EditText>(ViewIds.et_phone).text)) {
                ToastUtil.show("请输入手机号")
                return@click
            }
            // The length is counted after removing whitespace, so "138 1234 5678" passes and a
            // 10-digit number fails.
            if (findViewById<EditText>(ViewIds.et_phone).text.toString()
                    .replace("\\s".toRegex(), "").length != 11
            ) {
                ToastUtil.show("请输入正确格式的手机号")
                return@click
            }
            if (StringUtils.isEmpty(findViewById<EditText>(ViewIds.et_ps).text)) {
                ToastUtil.show("请输入登录密码")
                return@click
            }
            // A null agreed value counts as not agreed and opens the dialog.
            if (viewModel?.agreed?.value == true) {
                viewModel?.onLoginClick()
            } else {
                showAgreementDialog()
            }
        }
        //手机号
        findViewById<EditText>(ViewIds.et_phone)
            .addTextChangedListener(PhoneTextWatcher(findViewById(ViewIds.et_phone)))

        //协议
        findViewById<CheckBox>(ViewIds.cb_rule).setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel?.agreed?.value = isChecked
            // Saved so that onResume can restore the same choice.
            AppHolder.instance.settingMmkv.encode(PrefKeys.keyAgreeRule, isChecked)
        }
        //记住密码
        findViewById<CheckBox>(ViewIds.cb_ps).setOnCheckedChangeListener { buttonView, isChecked ->
            showPassword = isChecked
        }
        // Tapping the row flips cb_ps; its listener then updates showPassword.
        findViewById<View>(ViewIds.view_ps).setOnClickListener {
            findViewById<CheckBox>(ViewIds.cb_ps).isChecked = !showPassword
        }
        findViewById<View>(ViewIds.view_rule).setOnClickListener {
            // A null agreed value is treated as false, so the first tap checks the box.
            findViewById<CheckBox>(ViewIds.cb_rule).isChecked =
                !(viewModel?.agreed?.value ?: false)
        }
        findViewById<TextView>(ViewIds.tv_get_ps).click {
            startActivity(Intent(this, ChangePSActivity::class.java))
        }
        findViewById<TextView>(ViewIds.tv_register).click {
            startActivity(Intent(this, RegisterActivity::class.java))
        }
        findViewById<ImageView>(ViewIds.iv_phone_clear).setOnClickListener {
            // Only the view model value is cleared here.
            viewModel?.phone?.value = ""
        }
        findViewById<ImageView>(ViewIds.iv_ps_clear).setOnClickListener {
            viewModel?.password?.value = ""
        }
        // When tb_eye is checked the password is shown as plain text; when unchecked it is masked
        // again.
        findViewById<ToggleButton>(ViewIds.tb_eye).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                findViewById<EditText>(ViewIds.et_ps).transformationMethod =
                    HideReturnsTransformationMethod.getInstance();
                // Moves the cursor back to the end of the text after the transformation changes.
                findViewById<EditText>(ViewIds.et_ps).setSelection(
                    findViewById<EditText>(
                        ViewIds.et_ps
                    ).text.length
                );
            } else {
                findViewById<EditText>(ViewIds.et_ps).transformationMethod =
                    PasswordTransformationMethod.getInstance();
                findViewById<EditText>(ViewIds.et_ps).setSelection(
                    findViewById<EditText>(
                        ViewIds.et_ps
                    ).text.length
                );
            }
        }
        // Opens the user agreement page with an empty title; tv_ys below does the same for the
        // privacy policy.
        findViewById<TextView>(ViewIds.tv_xy).click {
            startActivity(
                Intent(this, CommonWebviewActivity::class.java).putExtra(
                    "url",
                    PrefKeys.userAgreementUrl
                ).putExtra("title", "")
            )
        }
        findViewById<TextView>(ViewIds.tv_ys).click {
            startActivity(
                Intent(this, CommonWebviewActivity::class.java).putExtra(
                    "url",
                    PrefKeys.privacyPolicyUrl
                ).putExtra("title", "")
            )
        }
    }
}
