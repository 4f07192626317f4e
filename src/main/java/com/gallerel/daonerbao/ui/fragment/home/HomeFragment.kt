/*
 * Home screen that shows a banner carousel, a two-column list of recommendation tiles and a
 * four-column grid of service entries, all loaded through HomeVM. The flow runs in this order:
 * initView sets the background gradients and binds each grid to a mutable list, loadData reads the
 * token and asks the view model for the three data sets, and startObserve copies each LiveData
 * result into its list before notifying the adapter. Pull-to-refresh repeats the same three
 * requests. Taps either open a web page, start an activity by class name, or show an
 * in-development dialog.
 */
package com.gallerel.daonerbao.ui.fragment.home

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import api.PrefKeys
import com.gallerel.daonerbao.MyApp
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.adapter.HomeBannerAdapter
import com.gallerel.daonerbao.adapter.HomePartAdapter
import com.gallerel.daonerbao.adapter.HomeRecAdapter
import com.gallerel.daonerbao.beans.CloudPayRuleData
import com.gallerel.daonerbao.beans.HomeBannerData
import com.gallerel.daonerbao.databinding.FragmentHomeBinding
import com.gallerel.daonerbao.factory.home.HomeFac
import com.gallerel.daonerbao.model.home.HomeModel
import com.gallerel.daonerbao.ui.activity.CommonWebviewActivity
import com.gallerel.daonerbao.ui.activity.FullScreenWebActivity
import com.gallerel.daonerbao.viewmodel.home.HomeVM
import com.gallerel.mybase.BaseFragment
import com.gallerel.mybase.tdialog.TDialog
import com.drakeet.multitype.MultiTypeAdapter
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.util.BannerUtils
import text.StringUtils
import event.EventMessage
import kotlinx.android.synthetic.main.fragment_home.*
import kotlinx.android.synthetic.main.fragment_home.view.*
import listener.OnItemClickListener
import util.LoadingHelper
import util.PhoneFormatter
import bus.RxBus

class HomeFragment : BaseFragment<FragmentHomeBinding, HomeVM>() {
    /**
     * Backing list for the banner adapter. It is only replaced when a non-empty result arrives.
     */
    private val banners = ArrayList<HomeBannerData>()
    /**
     * This same list instance is handed to mRecAdapter as its items, so observers clear and refill
     * it in place rather than reassigning it.
     */
    private val recItems: MutableList<HomeBannerData> = ArrayList()
    /**
     * Same in-place rule as recItems, but for the four-column grid adapter.
     */
    private val parts: MutableList<CloudPayRuleData> = ArrayList()
    private val tabs = ArrayList<String>()
    private lateinit var mAdapter: MultiTypeAdapter
    private lateinit var layout: GridLayoutManager
    private lateinit var mRecAdapter: MultiTypeAdapter
    private lateinit var mRecLayout: GridLayoutManager

    /**
     * Must be assigned by loadData before the refresh listener runs, since reading an unassigned
     * lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var mToken: String
    /**
     * Holds the paramField of the most recently tapped grid entry, sent as the org_code extra.
     */
    private var orgCode = ""

    /**
     * Dispatches on istoHtml. "0" does nothing, "1" opens CommonWebviewActivity with the banner's
     * title and htmlUrl, and "2" starts the activity whose class name is in androidType. A null
     * item or any other value falls through with no action.
     */
    class BannerClickListener(private val fragment: HomeFragment) : OnBannerListener<HomeBannerData> {
        override fun OnBannerClick(data: HomeBannerData?, position: Int) {
            when (data?.istoHtml) {
                "0" -> {

                }
                "1" -> fragment.startActivity(Intent(fragment._mActivity, CommonWebviewActivity::class.java)
                        .putExtra("title", data?.title)
                        .putExtra("url", data?.htmlUrl))
                "2" -> {
                    // An empty androidType is skipped. A class name that fails to load, or an
                    // activity that fails to start, is caught, so the tap is silently dropped.
                    if (StringUtils.isNotEmpty(data?.androidType)) {
                        try {
                            val clazz = Class.forName(data?.androidType)
                            val intent = Intent(fragment._mActivity, clazz)
                            fragment._mActivity.startActivity(intent)
                        } catch (e: Exception) {
                            // target class not found or not startable: ignore the click
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun initView(view: View?) {
        RxBus.getDefault().toObservable(this, EventMessage::class.java)
                .subscribe {
                    it.type.equals("refresh_mine_part_data")
                }
        val drawable = PhoneFormatter.gradientDrawable(intArrayOf(Color.parseColor("#E6F0FF"),Color.parseColor("#E6F0FF"),
                Color.parseColor("#F9F9F9"),Color.parseColor("#F9F9F9")), 0f, GradientDrawable.Orientation.TOP_BOTTOM)
        view?.ll_root?.background=drawable
        // #00FFFFFF has alpha 00, so this gradient fades from fully transparent at the top to
        // opaque white.
        val topDrawable= PhoneFormatter.gradientDrawable(intArrayOf(Color.parseColor("#00FFFFFF"),
                Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF")), 0f, GradientDrawable.Orientation.TOP_BOTTOM)
        view?.bg_top?.background=topDrawable

        // The reverse of the top gradient: opaque white at the top, fading to transparent
        // (#00FFFFFF) at the bottom.
        val recBgDrawable= PhoneFormatter.gradientDrawable(intArrayOf(Color.parseColor("#FFFFFF"),
                Color.parseColor("#FFFFFF"), Color.parseColor("#00FFFFFF")),
                0f, GradientDrawable.Orientation.TOP_BOTTOM)
        view?.view_rec?.background=recBgDrawable
        // Both grids are bound before the refresh listener is attached.
        initRecyclerViews(view)
        initRefresh(view)
    }

    private fun initRecyclerViews(view: View?) {
        mAdapter = MultiTypeAdapter()
        layout = GridLayoutManager(context, 4)
        mAdapter.register(CloudPayRuleData::class.java, HomePartAdapter(_mActivity, object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // An entry whose paramValue1 equals this literal marker opens the in-development
                // dialog instead of navigating. Passing null for title and content keeps the
                // layout's own texts.
                if(parts[position].paramValue1 == "开发中"){
                    showTipDialog(null,null)
                }else {
                    // Null paramValue3 and remark are stored as empty strings.
                    PrefKeys.setParamValue(parts[position].paramValue3 ?: "")
                    PrefKeys.setRemark(parts[position].remark ?: "")

                    // The web screen receives this org code, an empty merchant_code, show_progress
                    // 0 and show_type "1".
                    orgCode = parts[position].paramField
                    startActivity(Intent(_mActivity, FullScreenWebActivity::class.java)
                            .putExtra("merchant_code", "")
                            .putExtra("org_code", orgCode)
                            .putExtra("show_progress", 0)
                            .putExtra("show_type", "1"))
                }
            }
        }))
        view?.rcy_home?.layoutManager = layout
        view?.rcy_home?.adapter = mAdapter
        // Assigns the list object itself, which the cloudPayRules observer later refills.
        mAdapter.items = parts


        mRecAdapter = MultiTypeAdapter()
        mRecLayout = GridLayoutManager(context, 2)
        mRecAdapter.register(HomeBannerData::class.java, HomeRecAdapter(_mActivity,
                object : OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        // Same istoHtml dispatch as BannerClickListener, applied to the tapped
                        // recommendation. Exceptions from the reflective start are swallowed the
                        // same way.
                        when (recItems[position].istoHtml) {
                            "0" -> {

                            }
                            "1" -> startActivity(Intent(_mActivity, CommonWebviewActivity::class.java)
                                    .putExtra("title", recItems[position].title)
                                    .putExtra("url", recItems[position].htmlUrl))
                            "2" -> {
                                if (StringUtils.isNotEmpty(recItems[position].androidType)) {
                                    try {
                                        val clazz = Class.forName(recItems[position].androidType)
                                        val intent = Intent(_mActivity, clazz)
                                        _mActivity.startActivity(intent)
                                    } catch (e: Exception) {
                                        // target class not found or not startable: ignore the click
                                    }
                                }
                            }
                        }
                    }

                }))
        view?.rcy_rec?.layoutManager = mRecLayout
        view?.rcy_rec?.adapter = mRecAdapter
        mRecAdapter.items = recItems
    }

    private fun initRefresh(view: View?) {
        // Only pull-down refresh is used; load-more is disabled.
        view?.refresh_home?.setEnableLoadMore(false)

        // Reissues the three requests from loadData without showing the loading dialog. The
        // refresh indicator ends only when cloudPayRules arrives, in startObserve.
        view?.refresh_home?.setOnRefreshListener {
            mViewModel?.getBannerData(mToken)
            mViewModel?.getRecommendData(mToken)
            mViewModel?.queryOrgInfo(mToken)
        }
    }

    override fun getToolbarId() = 0

    override fun startObserve() {
        // An empty list leaves the current carousel untouched. A non-empty one rebuilds the
        // adapter and restarts the banner on every emission. Indicators are 7dp wide when normal
        // and 17dp when selected. 0x99FFFFFF is white at alpha 153/255, about 60% opacity, and
        // toInt is needed because that literal exceeds Int range.
        mViewModel?.banners?.observe(this) { list ->
            if (list.size > 0) {
                banners.clear()
                banners.addAll(list)
                (view?.banner_home as Banner<HomeBannerData, HomeBannerAdapter>).setAdapter(HomeBannerAdapter(_mActivity, banners))
                        .setIndicator(RectangleIndicator(_mActivity))
                        .addBannerLifecycleObserver(this)
                        .setIndicatorWidth(BannerUtils.dp2px(7f), BannerUtils.dp2px(17f))
                        .setIndicatorHeight(BannerUtils.dp2px(7f))
                        .setIndicatorMargins(IndicatorConfig.Margins(0, 0, BannerUtils.dp2px(6f), BannerUtils.dp2px(6f)))
                        .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                        .setIndicatorNormalColor(0x99FFFFFF.toInt())
                        .setIndicatorSelectedColor(0xffffffff.toInt())
                        .setOnBannerListener(BannerClickListener(this))
                        .start()
            }
        }
        // Unlike banners, this result replaces the list even when it is empty.
        mViewModel?.recommends?.observe(this) { list ->
            recItems.clear()
            recItems.addAll(list)
            mRecAdapter.notifyDataSetChanged()
        }
        // This response alone closes the loading dialog and finishes the refresh, so those stay up
        // until the grid data arrives, regardless of the other two requests.
        mViewModel?.cloudPayRules?.observe(this) { list ->
            parts.clear()
            parts.addAll(list)
            mAdapter.notifyDataSetChanged()

            LoadingHelper.instance()?.dismiss()
            refresh_home.finishRefresh()
        }
    }

    /**
     * A missing or null token becomes an empty string, which is still sent to all three requests.
     */
    override fun loadData() {
        super.loadData()
        mToken = MyApp.prefs().getString(PrefKeys.tokenKey(), "") ?: ""
        // Shown before the requests start; it is dismissed in the cloudPayRules observer.
        LoadingHelper.instance()?.show(_mActivity)

        mViewModel?.getBannerData(mToken)
        mViewModel?.getRecommendData(mToken)
        mViewModel?.queryOrgInfo(mToken)
    }

    override fun getLayoutId() = R.layout.fragment_home

    /**
     * The factory receives a new HomeModel each time the view model is created through it.
     */
    override fun createFactory(): ViewModelProvider.NewInstanceFactory = HomeFac(HomeModel())

    override fun getViewModelClass() = HomeVM::class.java

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Builds a dialog that fills the screen width and height at aspect 1f, dims the background by
     * 0.6, and cannot be dismissed by tapping outside. Only the close icon dismisses it.
     */
    private fun showTipDialog(title: String?, content: String?) {
        TDialog.Builder(_mActivity.supportFragmentManager)
                .setLayoutRes(R.layout.dialog_in_development)
                .setScreenWidthAspect(_mActivity, 1f)
                .setScreenHeightAspect(_mActivity, 1f)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.6f)
                .setCancelableOutside(false)
                .setOnBindViewListener { viewHolder ->
                    val tvTitle = viewHolder.bindView.findViewById<TextView>(R.id.tv_title)
                    val tvContent = viewHolder.bindView.findViewById<TextView>(R.id.tv_content)
                    // A null or empty title or content leaves the text already in
                    // dialog_in_development unchanged.
                    if (!StringUtils.isEmpty(title)) {
                        tvTitle.text = title
                    }
                    if (!StringUtils.isEmpty(content)) {
                        tvContent.text = content
                    }
                }
                .addOnClickListener(R.id.iv_close)
                .setOnViewClickListener { viewHolder, view, dialog ->
                    if (view.id == R.id.iv_close) {
                        dialog.dismiss()
                    }
                }
                .create()
                .show()
    }
}
