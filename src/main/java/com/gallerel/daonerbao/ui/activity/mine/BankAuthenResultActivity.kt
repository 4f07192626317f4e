/*
 * Shows a list of RecordData rows fetched through BankAuthenResultVM, using a token read from
 * shared preferences. initView reads the token and sets up the RecyclerView, the refresh layout
 * and the auth button. onResume shows a loading dialog and requests the list, and pull-to-refresh
 * requests it again. Each list the view model's LiveData emits reaches the observer set in
 * startObserve, which dismisses the dialog, ends the refresh animation, refills records and
 * switches the empty view on or off. Because token and adapter are lateinit, initView must run
 * before onResume or before the observer receives a list.
 */
package com.gallerel.daonerbao.ui.activity.mine

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.PrefKeys
import app.bluetooth.AppHolder
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.adapter.BankAuthenResultAdapter
import com.gallerel.daonerbao.base.BaseActivity
import com.gallerel.daonerbao.beans.RecordData
import com.gallerel.daonerbao.databinding.ActivityBankAuthResultBinding
import com.gallerel.daonerbao.factory.mine.BankAuthenResultFac
import com.gallerel.daonerbao.model.mine.BankAuthenResultModel
import com.gallerel.daonerbao.viewmodel.mine.BankAuthenResultVM
import com.drakeet.multitype.MultiTypeAdapter
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import listener.OnItemClickListener
import app.res.ViewIds
import util.LoadingHelper
import util.NavigationHelper
import util.throttleClick

class BankAuthenResultActivity : BaseActivity<ActivityBankAuthResultBinding, BankAuthenResultVM>() {

    private lateinit var layoutManager: RecyclerView.LayoutManager
    private lateinit var adapter: MultiTypeAdapter
    private lateinit var bankAuthenAdapter: BankAuthenResultAdapter
    /**
     * Set once in initView, where a missing preference gives an empty string. Every list request
     * sends it.
     */
    private lateinit var token: String
    /**
     * The list given to the MultiTypeAdapter as its items. The observer clears and refills it,
     * then notifies the adapter.
     */
    private val records = ArrayList<RecordData>()

    override fun getBindingVariable(): Int = 0
    override fun getLayoutId(): Int = R.layout.activity_bank_auth_result
    override fun getViewModelClass(): Class<BankAuthenResultVM> = BankAuthenResultVM::class.java
    override fun getFactory(): ViewModelProvider.NewInstanceFactory = BankAuthenResultFac(BankAuthenResultModel())

    /**
     * Each list posted by the view model replaces the shown rows. This relies on adapter, which
     * initRecycler sets.
     */
    override fun startObserve() {
        viewModel?.getRecords()?.observe(this, Observer<List<RecordData>> { list ->
            LoadingHelper.getInstance()?.dismiss()
            findViewById<SmartRefreshLayout>(ViewIds.refresh).finishRefresh()
            // Clearing before adding replaces the rows instead of appending. A refresh that
            // returns 3 rows after an earlier 5 shows 3.
            records.clear()
            records.addAll(list)
            // An empty result shows the placeholder view. The adapter is notified either way, so
            // rows of an earlier result go.
            if (records.size > 0) {
                findViewById<View>(ViewIds.empty_view).visibility =View.GONE
                adapter.notifyDataSetChanged()
            } else {
                findViewById<View>(ViewIds.empty_view).visibility = View.VISIBLE
                adapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * RecordData items are drawn by BankAuthenResultAdapter, registered on a MultiTypeAdapter that
     * backs the RecyclerView.
     */
    private fun initRecycler() {
        layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIds.rcy).layoutManager = layoutManager
        adapter = MultiTypeAdapter()
        bankAuthenAdapter = BankAuthenResultAdapter(ItemClickListener())
        adapter.register(RecordData::class.java, bankAuthenAdapter)
        findViewById<RecyclerView>(ViewIds.rcy).adapter = adapter
        adapter.items = records
    }

    /**
     * A nested class, not an inner one, so it keeps no reference to the activity.
     */
    class ItemClickListener : OnItemClickListener {
        override fun onItemClick(view: View, position: Int) {
            // item clicks are ignored
        }
    }

    private fun initRefresh() {
        // Sends the same request as onResume but shows no loading dialog. The observer stops the
        // refresh indicator when a result arrives.
        findViewById<SmartRefreshLayout>(ViewIds.refresh).setOnRefreshListener {
            onRefresh()
        }
    }

    private fun onRefresh() {
        viewModel?.getList(token, "1")
    }

    private fun onBackClicked(view: View) {
        NavigationHelper.goBack()
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume reloads the list after the user returns from
        // BankAuthenOtherActivity. The observer dismisses the dialog shown here.
        LoadingHelper.getInstance()?.show(this)
        viewModel?.getList(token, "1")
    }

    override fun initView() {
        findViewById<ImageView>(ViewIds.iv_back).setOnClickListener(View.OnClickListener { view ->
            onBackClicked(
                view
            )
        })
        findViewById<View>(ViewIds.line_top).visibility = View.VISIBLE
        findViewById<TextView>(ViewIds.tv_title).text = "银行卡认证"
        findViewById<QMUIRoundButton>(ViewIds.bt_auth).throttleClick {
            startActivity(
                Intent(
                    this@BankAuthenResultActivity,
                    BankAuthenOtherActivity::class.java
                )
            )
        }
        // A missing key returns the empty default. The elvis also covers a null from the platform
        // call.
        token = AppHolder.get().getPrefs().getString(PrefKeys.getTokenKey(), "") ?: ""
        // Must run before any list reaches the observer, because it sets the lateinit adapter.
        initRecycler()
        initRefresh()
        // Only pull-to-refresh is enabled, and each refresh reloads the whole list.
        findViewById<SmartRefreshLayout>(ViewIds.refresh).setEnableLoadMore(false)
    }
}
