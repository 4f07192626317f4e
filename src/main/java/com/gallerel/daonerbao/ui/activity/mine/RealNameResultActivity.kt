/*
 * Shows the result of a real-name check and lets the user act on it. initView queries pre-info
 * with the stored token. Each preInfo emission renders one of three states (approved, rejected, in
 * review) and records a normalized status. The main button's action is chosen from that status.
 * The second button asks for confirmation, then clears the app-wide store and opens login. On
 * approval, the identity and risk fields are also written to the user key-value store.
 */
package com.gallerel.daonerbao.ui.activity.mine

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import api.PrefKeys
import app.bluetooth.AppHolder
import com.gallerel.daonerbao.MainActivity
import com.gallerel.daonerbao.MyApp
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.base.BaseActivity
import com.gallerel.daonerbao.databinding.ActivityRealNameResultBinding
import com.gallerel.daonerbao.dialog.CommonDialog
import com.gallerel.daonerbao.factory.mine.RealNameResultFac
import com.gallerel.daonerbao.model.mine.RealNameResultModel
import com.gallerel.daonerbao.ui.activity.LoginActivity
import com.gallerel.daonerbao.viewmodel.mine.RealNameResultVM
import kotlinx.android.synthetic.main.activity_real_name_result.*
import util.NavigationHelper
import util.click

class RealNameResultActivity : BaseActivity<ActivityRealNameResultBinding, RealNameResultVM>() {
    private lateinit var token: String
    /**
     * Normalized status that decides what bt_one does: "0" means approved, "3" rejected and "1"
     * anything else. It stays "3" until the first preInfo response arrives.
     */
    private var status = "3"
    override fun getLayoutId(): Int {
        return R.layout.activity_real_name_result
    }

    override fun getViewModelClass(): Class<RealNameResultVM> {
        return RealNameResultVM::class.java
    }

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getFactory(): ViewModelProvider.NewInstanceFactory {
        return RealNameResultFac(RealNameResultModel())
    }

    override fun startObserve() {
        // Every emission redraws the screen. The status field and the when-branch below both come
        // from realNameStatus, so they always agree.
        viewModel?.preInfo?.observe(this, { it ->
            it.realNameStatus.let { it1 ->

                status = it1?.takeIf { s -> s == "0" || s == "3" } ?: "1"
            }
            when (it.realNameStatus) {
                "0" -> {
                    tv_top_content.text = "审核通过"
                    tv_cent_content.text = "恭喜您，您的实名信息已通过审核"
                    iv_show.setImageResource(R.mipmap.bg_real_name_ok_result)
                    bt_one.visibility = View.VISIBLE
                    bt_one.text = "前往首页"
                    // Only the approved branch writes these values to the user store under
                    // PrefKeys keys: the person name, the ID number, their masked forms and
                    // riskStatus.
                    val mmkv = AppHolder.instance().userKv()
                    mmkv.encode(PrefKeys.legalPersonNameKey(), it.legalPersonName)
                    AppHolder.instance().userKv().encode(PrefKeys.legalIdcardNoKey(), it.legalIdcardNo)
                    AppHolder.instance().userKv().encode(PrefKeys.legalIdcardNoMaskKey(), it.legalIdcardNoMask)
                    AppHolder.instance().userKv().encode(PrefKeys.legalPersonNameMaskKey(), it.legalPersonNameMask)
                    AppHolder.instance().userKv().encode(PrefKeys.riskStatusKey(), it.riskStatus)
                }
                "3" -> {
                    tv_top_content.text = "审核驳回"
                    tv_cent_content.text = "实名信息未通过，请重新认证"
                    tv_hint.visibility = View.VISIBLE
                    // The reviewer's remark is shown only when the check was rejected, together
                    // with the re-verify and logout buttons.
                    tv_hint.text = it.manualViewRemark
                    iv_show.setImageResource(R.mipmap.bg_real_name_failed_result)
                    bt_one.visibility = View.VISIBLE
                    bt_one.text = "重新认证"
                    bt_quite.visibility = View.VISIBLE
                }
                else -> {
                    // Covers every realNameStatus other than "0" and "3", null included, which
                    // matches status "1".
                    tv_top_content.text = "审核中"
                    tv_cent_content.text = "实名信息正在审核中，请耐心等待"
                    iv_show.setImageResource(R.mipmap.bg_real_name_result)
                    bt_one.visibility = View.VISIBLE
                    bt_one.text = "查询结果"
                    bt_quite.visibility = View.VISIBLE
                }
            }

        })
    }

    override fun initData() {

    }

    override fun initView() {

        // Reads the token from the app-wide store, falling back to an empty string. Every preInfo
        // query on this screen sends it.
        token = MyApp.mmkv().decodeString(PrefKeys.tokenKey(),"") ?: ""

        iv_back.visibility = View.GONE
        bt_one.setOnClickListener { goToMain(it) }
        bt_quite.setOnClickListener { goToLogin(it) }
        tv_title.text = "实名认证"
        // The action follows the latest status. "3" reopens RealNameOneActivity with the Int extra
        // status=1 to redo the check. "1" queries again so the observer can redraw the screen. "0"
        // starts MainActivity.
        bt_one.click {
            when(status){
                "3" ->{
                    startActivity(Intent(this, RealNameOneActivity::class.java).putExtra("status",1))
                    NavigationHelper.finishOthers(RealNameOneActivity::class.java)
                }
                "1" ->{
                    viewModel?.queryPreInfo(token)
                }
                "0" ->{
                    startActivity(Intent(this, MainActivity::class.java))
                    NavigationHelper.finishOthers(MainActivity::class.java)
                }
            }
        }
        bt_quite.click {
            // The dialog passes back a result string. Only "ok" logs out; any other result keeps
            // the user on this screen.
            CommonDialog.showConfirm(this,supportFragmentManager,"温馨提示", "确定退出当前登录账号吗？","取消","确定") {
                if (it == "ok") {
                    // This clears the whole app-wide store, including the token read in initView,
                    // before LoginActivity starts.
                    MyApp.mmkv().clearAll()
                    startActivity(Intent(this, LoginActivity::class.java))
                    NavigationHelper.finishOthers(LoginActivity::class.java)
                }
            }
        }
        // First query. Its result reaches the screen through preInfo in startObserve.
        viewModel?.queryPreInfo(token)
    }


    /**
     * Returns to an existing MainActivity through NavigationHelper.backTo, while the "0" branch of
     * bt_one starts a new one.
     */
    private fun goToMain(v: View) {
        NavigationHelper.backTo(MainActivity::class.java)
    }

    /**
     * Uses the same start-then-finishOthers pair as the logout confirmation, but without clearing
     * storage first.
     */
    private fun goToLogin(v: View) {
        startActivity(Intent(this, LoginActivity::class.java))
        NavigationHelper.finishOthers(LoginActivity::class.java)
    }
}
