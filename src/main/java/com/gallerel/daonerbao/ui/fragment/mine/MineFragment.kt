/*
 * Shows the signed-in user's profile screen and sends its taps to account, policy, support and
 * logout screens. initView reads the stored token and sets up the click handlers. onResume and
 * pull-to-refresh ask MineVM for user data, and the observers in startObserve fill the labels and
 * stop the refresh spinner when the LiveData answers. The support phone fields are filled only
 * inside the user-data observer, so the hotline handler checks that they exist before using them.
 * Account cancellation asks the view model first, and its answer decides which cancellation screen
 * opens.
 */
package com.gallerel.daonerbao.ui.fragment.mine

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.bluetooth.AppHolder
import common.TimeUtil
import api.PrefKeys
import com.gallerel.daonerbao.MyApp
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.databinding.FragmentMineBinding
import com.gallerel.daonerbao.dialog.CommonDialog
import com.gallerel.daonerbao.dialog.PhoneSureDialog
import com.gallerel.daonerbao.factory.mine.MineFac
import com.gallerel.daonerbao.model.mine.MineModel
import com.gallerel.daonerbao.ui.activity.CommonWebviewActivity
import com.gallerel.daonerbao.ui.activity.KeFuWebNewActivity
import com.gallerel.daonerbao.ui.activity.LoginActivity
import com.gallerel.daonerbao.ui.activity.mine.CancellationAct
import com.gallerel.daonerbao.ui.activity.mine.CancellationResultAct
import com.gallerel.daonerbao.ui.activity.mine.ChangePSMineAct
import com.gallerel.daonerbao.ui.activity.mine.ChangePhoneAct
import com.gallerel.daonerbao.viewmodel.mine.MineVM
import com.gallerel.mybase.BaseFragment
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.weikaiyun.fragmentation.SupportActivity
import event.EventMessage
import util.NavigationHelper
import bus.RxBus
import util.ToastUtil
import util.singleClick
import permission.PermissionCallback
import permission.Permissions

class MineFragment : BaseFragment<FragmentMineBinding, MineVM>() {
    private var needRefresh: Boolean = false
    /**
     * Reads the host activity from the base class on each access and uses it as the Context for
     * every Intent and dialog here.
     */
    private val supportActivity: SupportActivity
        get() = _mActivity
    /**
     * This field is lateinit, so initView must assign it before onResume or a refresh runs, or
     * access throws UninitializedPropertyAccessException.
     */
    private lateinit var mToken: String
    private lateinit var mKeFuPhone: String
    private lateinit var mKeFuPhoneShow: String
    private lateinit var mKeFuTime: String


    private fun onRefreshMine() {
        viewModel?.queryUserData(mToken)
    }

    override fun startObserve() {
        // Only a true value stops the spinner and false is ignored, so a successful load relies on
        // the registeData observer below to end it.
        viewModel?.loadFailed?.observe(this) {
            if (it) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_mine).finishRefresh()
            }
        }
        viewModel?.registeData?.observe(this) {
            //刷新完成
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_mine).finishRefresh()
            // The three support values are read from storage here, after each successful load,
            // rather than in initView. A missing key yields an empty string because of the default
            // and the elvis fallback.
            mKeFuPhone = AppHolder.getInstance().mmkv.decodeString(PrefKeys.getKeFuPhoneKey(), "")?:""
            mKeFuPhoneShow = AppHolder.getInstance().mmkv.decodeString(PrefKeys.getKeFuPhoneShowKey(), "")?:""
            mKeFuTime = AppHolder.getInstance().mmkv.decodeString(PrefKeys.getKeFuTimeKey(), "")?:""
            requireView().findViewById<TextView>(R.id.tv_name).text = it.userPhone
            requireView().findViewById<TextView>(R.id.tv_phone).text = "用户编号：${it.id}"
            requireView().findViewById<TextView>(R.id.tv_time)?.text = "注册时间：${TimeUtil.format(it.createTime, "yyyy年MM月dd日")}"
        }
        viewModel?.cancellationInfoData?.observe(this) {
            // Exactly "1" opens the result screen. Any other value, null included, opens the form
            // with the three info texts and the service phone as extras.
            if ("1" == it.isSubmit) {
               startActivity(Intent(supportActivity, CancellationResultAct::class.java))
            } else {
                startActivity(Intent(supportActivity, CancellationAct::class.java)
                    .putExtra("info1", it.cancellationInfoOne)
                    .putExtra("info2", it.cancellationInfoTwo)
                    .putExtra("info3", it.cancellationInfoThree)
                    .putExtra("phone", it.serviceTel))
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Reloads on every return to the screen, so changes made in ChangePhoneAct or elsewhere
        // appear without a manual pull.
        viewModel?.queryUserData(mToken)
    }

    @SuppressLint("CheckResult")
    override fun initView(view: View?) {
        // The token is read once per view creation, so a later token change is not seen until
        // initView runs again.
        mToken = AppHolder.getInstance().mmkv.decodeString(PrefKeys.getTokenKey(), "")?:""
        view?.findViewById<View>(R.id.view_name)?.singleClick {
            startActivity(Intent(supportActivity, ChangePhoneAct::class.java))
        }
        view?.findViewById<TextView>(R.id.tv_version)?.text = "V" + PrefKeys.getVersionName()
        view?.findViewById<View>(R.id.view_change_ps)?.singleClick {
            startActivity(Intent(supportActivity, ChangePSMineAct::class.java))
        }
        view?.findViewById<View>(R.id.view_ys_rule)?.singleClick {
            startActivity(Intent(supportActivity, CommonWebviewActivity::class.java).putExtra("url", PrefKeys.getPrivacyUrl()).putExtra("title", ""))
        }
        view?.findViewById<View>(R.id.view_user_rule)?.singleClick {
            startActivity(Intent(supportActivity, CommonWebviewActivity::class.java).putExtra("url", PrefKeys.getUserRuleUrl()).putExtra("title", ""))
        }
        //刷新
        view?.findViewById<SmartRefreshLayout>(R.id.refresh_mine)?.setOnRefreshListener { onRefreshMine() }
        view?.findViewById<View>(R.id.view_version)?.singleClick {
            // Posts a default-type event with an empty payload, and what happens next is up to the
            // bus subscribers.
            RxBus.getInstance().post(EventMessage(EventMessage.TYPE_DEFAULT, ""))
        }
        view?.findViewById<View>(R.id.view_cancel)?.singleClick {
            // Does not navigate directly; the answer arrives in the cancellationInfoData observer,
            // which picks the screen.
            viewModel?.cancellationInfo(mToken)
        }
        //退出登录
        view?.findViewById<QMUIRoundButton>(R.id.bt_exit)?.singleClick {

            CommonDialog.show(supportActivity, childFragmentManager, "温馨提示", "确定退出当前登录账号吗？", "取消", "确定") {
                // Only the "ok" result acts, and any other result leaves the session untouched.
                // Storage is cleared before the login screen starts, and then
                // NavigationHelper.finishAll runs with LoginActivity as its argument.
                if (it == "ok") {
                    MyApp.getStore().clearAll()
                    supportActivity.startActivity(Intent(supportActivity, LoginActivity::class.java))
                    NavigationHelper.finishAll(LoginActivity::class.java)
                }
            }
        }
        //客服聊天
        view?.findViewById<View>(R.id.kf_online)?.singleClick {
            startActivity(Intent(supportActivity, KeFuWebNewActivity::class.java).putExtra("url", "https://support.example/"))
        }
        //客服热线
        view?.findViewById<View>(R.id.view_kf)?.singleClick {
            // isInitialized is needed because the three support fields stay unassigned until the
            // first successful load. All three are set together, so passing this check means
            // mKeFuTime and mKeFuPhoneShow are set too.
            if (!::mKeFuPhone.isInitialized || mKeFuPhone.isBlank()) {
                ToastUtil.show("数据获取中，请稍后再试")
                return@singleClick
            }
            Permissions.request(supportActivity, object : PermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    // all is true only when every requested permission, here just CALL_PHONE, was
                    // granted, and a partial grant shows nothing.
                    if (all) {
                        //获取了电话权限
                        PhoneSureDialog.show(supportActivity, childFragmentManager, mKeFuTime, mKeFuPhoneShow) {
                            // ACTION_DIAL opens the dialer with the number filled in rather than
                            // placing the call.
                            val intent = Intent(Intent.ACTION_DIAL)
                            val data = Uri.parse("tel:$mKeFuPhone")
                            intent.data = data
                            startActivity(intent)
                        }
                    }
                }

                override fun onDenied(permissions: List<String>, all: Boolean) {
                    super.onDenied(permissions, all)
                }
            }, Manifest.permission.CALL_PHONE)
        }

        //刷新信息
        RxBus.getInstance().observe(this, EventMessage::class.java).subscribe { eventMessage ->
            if (eventMessage.key.equals("refresh_mine_part_data")) {
                needRefresh = true
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getViewModelClass(): Class<MineVM> {
        return MineVM::class.java
    }

    override fun getFactory(): ViewModelProvider.NewInstanceFactory {
        // Builds a fresh MineModel each time the factory is requested.
        return MineFac(MineModel())
    }
}
