/*
 * Runs the registration screen: observers on the view model's phone, password and code LiveData
 * update the clear icons, the send-code color and local validity flags, while initData wires the
 * clicks. The login button checks phone, code and password in order, then registers at once if the
 * agreement is checked or opens the agreement dialog otherwise. The dialog's OK button ticks the
 * checkbox and then registers. The checkbox state is saved in preferences on every change and
 * restored in initData.
 */
package com.gallerel.daonerbao.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton

import androidx.lifecycle.ViewModelProvider

import api.PrefKeys
import app.bluetooth.AppHolder
import app.bluetooth.EditTextWatcher
import app.res.ViewIds
import text.StringUtils
import util.NavigationHelper
import util.ToastUtil
import util.throttleClick

import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.base.BaseActivity
import com.gallerel.daonerbao.databinding.ActivityRegisteBinding
import com.gallerel.daonerbao.factory.login.RegisterFac
import com.gallerel.daonerbao.model.login.RegisterModel
import com.gallerel.daonerbao.viewmodel.login.RegisterVM
import com.gallerel.mybase.tdialog.TDialog
import com.gallerel.mybase.tdialog.base.BindViewHolder
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

/**
 * Suppresses the lint warning raised by the when over R.id values in onAgreementAction.
 */
@SuppressLint("NonConstantResourceId")
class RegisterActivity : BaseActivity<ActivityRegisteBinding, RegisterVM>() {

    /**
     * Builds the view model factory around a new RegisterModel on each call.
     */
    override fun getFactory(): ViewModelProvider.NewInstanceFactory? {
        return RegisterFac(RegisterModel())
    }

    override fun getViewModelClass(): Class<RegisterVM> {
        return RegisterVM::class.java
    }

    /**
     * Written by the observers in initViews; of these flags, only codeFilled gates the login
     * click.
     */
    private var phoneValid = false
    private var passwordValid = false
    private var codeFilled = false
    /**
     * Replaced by a freshly built dialog on each showAgreementDialog call.
     */
    private var agreementDialog: TDialog? = null

    fun onBackClick(view: View) {
        NavigationHelper.navigateBack()
    }

    /**
     * Mirrors the checkbox into agreeChecked and saves it under the agreement key, so initData can
     * restore it on the next launch.
     */
    fun onRuleChanged(buttonView: CompoundButton, isChecked: Boolean) {
        viewModel?.agreeChecked?.value = isChecked
        AppHolder.getInstance().getPrefsHelper().putBoolean(PrefKeys.agreeRuleKey(), isChecked)
    }

    /**
     * Toggles from the view model's value rather than the checkbox, and setting isChecked fires
     * onRuleChanged, which keeps both in step.
     */
    fun onRuleViewClick(view: View) {
        val cb = findViewById<CheckBox>(ViewIds.cb_rule)
        val value = viewModel?.agreeChecked?.value ?: false
        cb.isChecked = !value
    }

    /**
     * Changing the transformation method moves the caret, so both branches put it back at the end
     * of the text.
     */
    fun onPasswordEyeChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val psEditText = findViewById<EditText>(ViewIds.et_ps)
        if (isChecked) {
            psEditText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            psEditText.setSelection(psEditText.text.length)
        } else {
            psEditText.transformationMethod = PasswordTransformationMethod.getInstance()
            psEditText.setSelection(psEditText.text.length)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindAgreementView(holder: BindViewHolder) {
        val btOk = holder.rootView.findViewById<QMUIRoundButton>(R.id.bt_ok)
        btOk.text = "同意并注册"
    }

    /**
     * bt_ok dismisses the dialog, then ticks the checkbox, which stores agreement through
     * onRuleChanged before register runs; tv_xy and tv_zc open the web page with an empty title
     * and leave the dialog open.
     */
    fun onAgreementAction(holder: BindViewHolder?, view: View, dialog: TDialog?) {
        val id = view.id
        when (id) {
            R.id.bt_ok -> {
                dialog!!.dismiss()
                val cb = findViewById<CheckBox>(ViewIds.cb_rule)
                cb.isChecked = true
                viewModel?.register()
            }
            R.id.bt_cancel -> {
                dialog!!.dismiss()
            }
            R.id.tv_xy -> {
                val intent = Intent(this, CommonWebviewActivity::class.java)
                    .putExtra("url", PrefKeys.userAgreementUrl())
                    .putExtra("title", "")
                startActivity(intent)
            }
            R.id.tv_zc -> {
                val intent = Intent(this, CommonWebviewActivity::class.java)
                    .putExtra("url", PrefKeys.privacyPolicyUrl())
                    .putExtra("title", "")
                startActivity(intent)
            }
            else -> {}
        }
    }

    override fun initViews() {
        // Icon visibility and the length check read the EditText, while the empty check uses the
        // emitted value.
        viewModel?.phoneInput?.observe(this) { input ->
            val phoneStr = findViewById<EditText>(ViewIds.et_phone).text.toString()
            if (StringUtils.isNotEmpty(phoneStr)) {
                findViewById<ImageView>(ViewIds.iv_phone_clear).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(ViewIds.iv_phone_clear).visibility = View.GONE
            }
            // Whitespace is removed before counting, so "138 0013 8000" counts as 11 and is valid,
            // while "1380013800" has 10 and is not.
            val valid = StringUtils.isNotEmpty(input) &&
                findViewById<EditText>(ViewIds.et_phone).text.toString()
                .replace("\\s".toRegex(), "").length == 11
            phoneValid = valid
            if (phoneValid) {
                findViewById<TextView>(ViewIds.tv_send_code).setTextColor(Color.parseColor("#FA5034"))
            } else {
                findViewById<TextView>(ViewIds.tv_send_code).setTextColor(Color.parseColor("#9092A5"))
            }
        }

        viewModel?.passwordInput?.observe(this) { input ->
            val psStr = findViewById<EditText>(ViewIds.et_ps).text.toString()
            if (StringUtils.isNotEmpty(psStr)) {
                findViewById<ImageView>(ViewIds.iv_ps_clear).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(ViewIds.iv_ps_clear).visibility = View.GONE
            }
            // Bounds are inclusive: 8 and 12 characters pass, 7 and 13 fail.
            val valid = StringUtils.isNotEmpty(input) && input.length >= 8 && input.length <= 12
            passwordValid = valid
        }

        viewModel?.codeInput?.observe(this) { input ->
            codeFilled = !StringUtils.isEmpty(input)
        }

        // Also sets the send-code color, so whichever of this and the phone observer runs last
        // decides it.
        viewModel?.sendCodeColor?.observe(this) { colorInt ->
            findViewById<TextView>(ViewIds.tv_send_code).setTextColor(colorInt)
        }
    }

    override fun initData() {
        findViewById<ImageView>(ViewIds.iv_back).setOnClickListener { view -> onBackClick(view) }

        // Checks run in order, and the first failure shows a toast and stops, so an empty phone is
        // reported before a missing code or a bad password.
        findViewById<TextView>(ViewIds.tv_login).throttleClick {
            if (StringUtils.isEmpty(findViewById<EditText>(ViewIds.et_phone).text)) {
                ToastUtil.show("请输入手机号")
                return@throttleClick
            }
            val phoneStr = findViewById<EditText>(ViewIds.et_phone).text.toString()
            if (phoneStr.replace("\\s".toRegex(), "").length != 11) {
                ToastUtil.show("请输入正确格式的手机号")
                return@throttleClick
            }
            if (!codeFilled) {
                ToastUtil.show("请输入验证码")
                return@throttleClick
            }
            if (StringUtils.isEmpty(findViewById<EditText>(ViewIds.et_ps).text)) {
                ToastUtil.show("请输入密码")
                return@throttleClick
            }
            // Counts raw characters, so spaces count toward the 8 to 12 limit here, unlike the
            // phone check.
            if (findViewById<EditText>(ViewIds.et_ps).text.length < 8 || findViewById<EditText>(ViewIds.et_ps).text.length > 12) {
                ToastUtil.show("密码长度为8-12位")
                return@throttleClick
            }
            // A null agreeChecked counts as not agreed and leads to the dialog.
            val isChecked = viewModel?.agreeChecked?.value == true
            if (isChecked) {
                viewModel?.register()
            } else {
                showAgreementDialog()
            }
        }

        findViewById<TextView>(ViewIds.tv_title).visibility = View.GONE
        val phoneEt = findViewById<EditText>(ViewIds.et_phone)
        phoneEt.addTextChangedListener(PhoneTextWatcher(phoneEt))

        findViewById<CheckBox>(ViewIds.cb_rule).setOnCheckedChangeListener { buttonView, isChecked -> onRuleChanged(buttonView, isChecked) }

        findViewById<View>(ViewIds.view_rule).setOnClickListener { view -> onRuleViewClick(view) }

        findViewById<ImageView>(ViewIds.iv_phone_clear).throttleClick {
            // The phone observer then sees empty input and marks the phone invalid.
            viewModel?.phoneInput?.value = ""
        }

        findViewById<ImageView>(ViewIds.iv_ps_clear).throttleClick {
            viewModel?.passwordInput?.value = ""
        }

        // The checkbox listener is already attached, so restoring true also pushes the value into
        // agreeChecked and writes it back to preferences.
        val remembered = AppHolder.getInstance().getPrefsHelper().getBoolean(PrefKeys.agreeRuleKey(), false)
        findViewById<CheckBox>(ViewIds.cb_rule).isChecked = remembered

        findViewById<ToggleButton>(ViewIds.tb_eye).setOnCheckedChangeListener { buttonView, isChecked -> onPasswordEyeChanged(buttonView, isChecked) }

        // Opens the same pages as the dialog's tv_xy and tv_zc links.
        findViewById<TextView>(ViewIds.tv_xy).throttleClick {
            val i = Intent(this@RegisterActivity, CommonWebviewActivity::class.java)
                .putExtra("url", PrefKeys.userAgreementUrl())
                .putExtra("title", "")
            startActivity(i)
        }

        findViewById<TextView>(ViewIds.tv_ys).throttleClick {
            val i = Intent(this@RegisterActivity, CommonWebviewActivity::class.java)
                .putExtra("url", PrefKeys.privacyPolicyUrl())
                .putExtra("title", "")
            startActivity(i)
        }
    }

    /**
     * The constructor casts the view to EditText, so passing any other view type throws
     * ClassCastException.
     */
    class PhoneTextWatcher(view: View) : EditTextWatcher(view as EditText)

    /**
     * Builds a full-screen dialog with 0.6 dim that a tap outside cannot dismiss, and sends its
     * four clickable views to onAgreementAction.
     */
    fun showAgreementDialog() {
        agreementDialog = TDialog.Builder(supportFragmentManager)
            .setLayoutRes(R.layout.dialog_agree_xy)
            .setScreenWidthAspect(this, 1.0f).setScreenHeightAspect(this, 1.0f).setDimAmount(0.6f)
            .setGravity(Gravity.CENTER)
            .setCancelableOutside(false)
            .setOnBindViewListener { holder -> bindAgreementView(holder!!) }
            .addOnClickListener(R.id.bt_cancel, R.id.bt_ok, R.id.tv_xy, R.id.tv_zc)
            .setOnViewClickListener { holder, view, dialog -> onAgreementAction(holder, view, dialog) }
            .create()
        /**
         * Dismisses the dialog if its fragment is already added, otherwise shows it.
         */
        if (agreementDialog?.isAdded!!) {
            agreementDialog?.dismiss()
        } else {
            agreementDialog?.show()
        }
    }

    override fun getBindingVariable(): Int {
        return 11
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_registe
    }
}
