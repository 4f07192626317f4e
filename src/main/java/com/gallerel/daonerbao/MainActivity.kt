/*
 * Hosts the two-tab main screen and an in-layout upgrade panel that sits over it. Update data from
 * the view model decides whether the panel shows, and the showing waits in pendingUpdate until
 * onResume if the activity is not interactive. The update button asks for storage permissions,
 * points RetrofitUrlManager's "download" domain at the APK's base URL and starts the download. The
 * progress observer then moves the bar and hands the finished file to the installer. forceUpdate
 * keeps the panel up with no cancel icon, and back presses are ignored while the panel is visible.
 */
package com.gallerel.daonerbao

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.gallerel.daonerbao.base.BaseActivity
import com.gallerel.daonerbao.beans.UpdateData
import com.gallerel.daonerbao.customview.NumberProgressBar
import com.gallerel.daonerbao.databinding.ActivityMainBinding
import com.gallerel.daonerbao.factory.MainFac
import com.gallerel.daonerbao.model.MainModel
import com.gallerel.daonerbao.ui.fragment.home.HomeFragment
import com.gallerel.daonerbao.ui.fragment.mine.MineFragment
import com.gallerel.daonerbao.viewmodel.MainVM
import com.flyco.tablayout.CommonTabLayout
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import api.PrefKeys
import event.EventMessage
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import permission.PermissionCallback
import permission.Permissions
import statusbar.ImmersionBarUtil
import tabs.TabItem
import tabs.TabSelectListener
import text.StringUtils
import tools.ApkUtils
import tools.getCurrentTime
import utils.AppUtils
import util.NavigationHelper
import bus.RxBus
import util.ToastUtil

class MainActivity : BaseActivity<ActivityMainBinding, MainVM>() {

    /**
     * Read from preferences in initView; being lateinit, any read before initView throws.
     */
    private lateinit var mToken: String                 // token
    private var resumed = false                        // activity是否可交互
    private var pendingUpdate = false                  // 挂起更新， activity刚启动但是不可交互
    private var updateData: UpdateData? = null         // 升级数据
    /**
     * Set only by the CHECK_UPDATE event, so the "already latest" toast appears for a
     * user-requested check and not for the delayed automatic one; cleared after that toast.
     */
    private var checking: Boolean = false              // 判断是否是手动升级
    /**
     * Set only when isForced is "1"; while true, neither the download observer nor a refused
     * permission hides the panel or brings back the cancel icon.
     */
    private var forceUpdate: Boolean = false           // 是否强制更新
    private var needUserRefresh = false

    /**
     * Epoch millis of the last back press that showed the exit toast; starting at 0 makes the
     * first press always fall outside the 2000 ms window.
     */
    private var lastBackPressTime: Long = 0L  // 上一次按返回键时间

    /**
     * Index i of both icon arrays pairs with mTitle[i]; initTab walks mTitle.indices, so all three
     * must keep the same length and order.
     */
    private val iconsNormal = intArrayOf(R.mipmap.icon_home_bottom_normal, R.mipmap.icon_me_bottom_normal)
    private val iconsSelect = intArrayOf(R.mipmap.icon_home_bottome_selecte, R.mipmap.icon_me_bottom_select)
    private val mTitle = arrayListOf("首页", "我的")
    private val mFragments = ArrayList<Fragment>()
    private val mTabEntities = ArrayList<TabItem>()
    /**
     * Minute-resolution stamp taken once in initView and passed to downApp along with the APK
     * name.
     */
    private var currentTime: String = ""



    override fun getBindingVariable(): Int = 0

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun getViewModelClass(): Class<MainVM> = MainVM::class.java

    override fun getFactory(): ViewModelProvider.NewInstanceFactory = MainFac(MainModel())

    override fun startObserve() {
        // Null values are ignored; each non-null value replaces the stored updateData that the
        // update button later reads.
        viewModel?.updateData?.observe(this, Observer {
            if (it != null) {
                updateData = it
                val versionCode = AppUtils.getVersionCode(this@MainActivity)
                // appVersionCode is compared numerically with the installed code, so "12" against
                // installed 11 shows the panel, while 11 or lower only matters for a manual check.
                if(it.appVersionCode.toInt() > versionCode){//判断是否需要升级
                    findViewById<TextView>(R.id.tv_version_main).text = "示例应用v${it.lastVersionCode}"
                    // Regex.toString returns its pattern, so this is a plain text replace that
                    // turns the two-character sequence backslash-n in the description into real
                    // line breaks.
                    findViewById<TextView>(R.id.tv_update_content).text =
                        it.upgradedes.replace("\\n".toRegex().toString(), "\n".toRegex().toString())
                    if (StringUtils.isNotEmpty(it.isForced) && it.isForced == "1") { // 强制更新
                        findViewById<ImageView>(R.id.iv_cancel).visibility = View.GONE
                        forceUpdate = true
                    }
                    // Data can arrive after onPause; then the panel stays hidden until onResume
                    // sees pendingUpdate.
                    if (!resumed) {  // 如果不能交互，则挂起
                        pendingUpdate = true
                    } else {
                        findViewById<RelativeLayout>(R.id.rl_update).visibility = View.VISIBLE
                    }
                }else {
                    if (checking) {
                        ToastUtil.show("当前已是最新版本")
                        checking = false
                    }
                }
            }
        })
        // "Doing" and "Success" carry progress; any other message is an error that is shown as a
        // toast, and a null value counts as a failed download.
        viewModel?.downloadProgress?.observe(this, Observer {
            if (it != null) {
                if (it.message == "Doing" || it.message == "Success") {
                    findViewById<NumberProgressBar>(R.id.progress_bar).setProgress(it.percent)
                    // On completion a non-forced panel closes before the installer starts, while a
                    // forced panel stays behind it.
                    if (it.isDone) {
                        if (!forceUpdate) {
                            findViewById<RelativeLayout>(R.id.rl_update).visibility = View.GONE
                        }
                        ApkUtils.installApk(this@MainActivity, it.fileName)
                    }
                } else {
                    // On failure the update button returns so the user can retry, and the cancel
                    // icon returns only when the update is optional.
                    if (!forceUpdate) {
                        findViewById<RelativeLayout>(R.id.rl_update).visibility = View.GONE
                        findViewById<ImageView>(R.id.iv_cancel).visibility = View.VISIBLE
                    }
                    findViewById<QMUIRoundButton>(R.id.bt_update).visibility = View.VISIBLE
                    ToastUtil.show(it.message)
                }
            } else {
                if (!forceUpdate) {
                    findViewById<RelativeLayout>(R.id.rl_update).visibility = View.GONE
                    findViewById<ImageView>(R.id.iv_cancel).visibility = View.VISIBLE
                }
                findViewById<QMUIRoundButton>(R.id.bt_update).visibility = View.VISIBLE
                ToastUtil.show("下载失败")
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBarUtil.initNavigationBar(this)
        ImmersionBarUtil.initStatusBar(this)
        //设置导航栏颜色
        window.navigationBarColor = ContextCompat.getColor(this, R.color.gray_f6)
    }

    override fun onPause() {
        super.onPause()
        // Cleared so that update data arriving while paused is deferred instead of being shown.
        resumed = false  // 取消交互
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // The flag is cleared before the panel is shown, so one pending update shows the panel
        // once.
        if (pendingUpdate) {
            pendingUpdate = false
            findViewById<RelativeLayout>(R.id.rl_update).visibility = View.VISIBLE
        }
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        currentTime = getCurrentTime("yyyyMMddHHmm")
        val tokenAny = MyApp.prefs().getString(PrefKeys.tokenKey(), "")
        // A missing preference value becomes an empty token.
        mToken = if (tokenAny == null) "" else tokenAny
        initTab()
        // "refresh_user_data" only raises needUserRefresh; CHECK_UPDATE marks the check as manual
        // before asking the view model.
        RxBus.getInstance().toObservable(this, EventMessage::class.java).subscribe {
            when (it.type) {
                "refresh_user_data" -> {
                    needUserRefresh = true
                }
                EventMessage.CHECK_UPDATE -> {
                    checking = true
                    viewModel?.checkUpdate(mToken)
                }
            }
        }
        // Forced updates hide this icon, so only an optional panel can be dismissed here.
        findViewById<ImageView>(R.id.iv_cancel).setOnClickListener {   // 点击取消
            findViewById<RelativeLayout>(R.id.rl_update).visibility = View.GONE
        }
        findViewById<QMUIRoundButton>(R.id.bt_update).setOnClickListener { // 按钮更新
            Permissions.request(this@MainActivity, object : PermissionCallback {
                override fun onGranted(permission: MutableList<String>?, isAllGranted: Boolean) {
                    if (isAllGranted && updateData != null) {
                        // The URL is split at its last "/": for "a/b/app.apk", apkName is
                        // "app.apk" and baseHost is "a/b/".
                        val downUrl = updateData!!.apkName // 下载链接
                        val split = downUrl?.split("/")
                        val apkName = split?.last() // 应用名称
                        val baseHost = downUrl?.substring(0, downUrl.length - apkName!!.length) // 基础域名
                        // The base is registered under the "download" domain, and downApp receives
                        // only the file name that is resolved against it.
                        RetrofitUrlManager.getInstance().putDomain(
                            "download",
                            baseHost
                        )
                        findViewById<QMUIRoundButton>(R.id.bt_update).visibility = View.GONE
                        findViewById<ImageView>(R.id.iv_cancel).visibility = View.GONE
                        findViewById<NumberProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
                        findViewById<NumberProgressBar>(R.id.progress_bar).setProgressTextVisibility(
                            NumberProgressBar.ProgressTextVisibility.Visible
                        )
                        findViewById<NumberProgressBar>(R.id.progress_bar).setProgress(0)
                        // A download that fails at once answers before this returns, so the
                        // buttons are hidden first.
                        viewModel?.downApp(this@MainActivity, apkName!!, currentTime)
                    } else {
                        // If any permission is refused, an optional panel closes and a forced one
                        // stays open.
                        if (!forceUpdate) {
                            findViewById<RelativeLayout>(R.id.rl_update).visibility = View.GONE
                        }
                    }
                }

                override fun onDenied(permission: MutableList<String>?, isNeverAsked: Boolean) {
                    super.onDenied(permission, isNeverAsked)
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // Consuming every touch keeps taps on the overlay from reaching the pager and tabs beneath
        // it.
        findViewById<RelativeLayout>(R.id.rl_update).setOnTouchListener { v: View, event: MotionEvent -> true }  // 不可穿透
        // The automatic check runs after a 1000 ms delay and leaves checking false, so being up to
        // date stays silent.
        viewModel?.delayBack(mToken, 1000L) // 延迟检测更新
    }

    fun initTab() {
        // Both lists are cleared and new fragments are created, so calling initTab again does not
        // duplicate tabs.
        mTabEntities.clear()
        mFragments.clear()
        mFragments.add(HomeFragment())
        mFragments.add(MineFragment())
        findViewById<ViewPager>(R.id.main_container).adapter =
            MyTableAdapter(supportFragmentManager, mFragments, mTitle)
        for (index in mTitle.indices) {
            mTabEntities.add(TabEntity(mTitle[index], iconsSelect[index], iconsNormal[index]))
        }
        findViewById<CommonTabLayout>(R.id.main_tab).setTabData(mTabEntities)
        // A tab tap moves the pager, and the page listener below moves the tab highlight on
        // swipes, so both stay on the same index.
        findViewById<CommonTabLayout>(R.id.main_tab).setOnTabSelectListener(object : TabSelectListener {
            override fun onTabSelect(position: Int) {
                findViewById<ViewPager>(R.id.main_container).currentItem = position
            }

            override fun onTabReselect(position: Int) {
            }

        })
        findViewById<ViewPager>(R.id.main_container).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                findViewById<CommonTabLayout>(R.id.main_tab).currentTab = position
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED, while the
     * other is held at STARTED.
     */
    class MyTableAdapter(fragmentManager: FragmentManager, private val fragments: List<Fragment>, private val titles: List<String>) :
        androidx.fragment.app.FragmentPagerAdapter(
            fragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
        override fun getPageTitle(position: Int): String {
            return titles[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        /**
         * Returns the fragment built in initTab; position must be below fragments.size.
         */
        override fun getItem(position: Int): androidx.fragment.app.Fragment {
            return fragments[position]
        }

    }

    /**
     * Adapts a title and its selected and unselected icon ids to the TabItem shape that
     * CommonTabLayout's setTabData takes.
     */
    class TabEntity(private val title: String, private val selectedIcon: Int, private val unSelectedIcon: Int) :
        TabItem {
        override fun getTabTitle(): String {
            return title
        }

        override fun getTabSelectedIcon(): Int {
            return selectedIcon
        }

        override fun getTabUnselectedIcon(): Int {
            return unSelectedIcon
        }

    }

    /**
     * A press at time t followed by one at t+1500 ms exits; a press at t+2500 ms shows the toast
     * again and restarts the window from then.
     */
    override fun handleBackPressed() {
        if (findViewById<RelativeLayout>(R.id.rl_update).visibility == View.VISIBLE) {
            return
        }
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            NavigationHelper.exitApp()
        } else {
            ToastUtil.show("再按一次退出程序")
            lastBackPressTime = System.currentTimeMillis()
        }
    }
}
