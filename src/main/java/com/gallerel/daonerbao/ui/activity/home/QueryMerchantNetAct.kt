/*
 * Lists the products a merchant can register with and opens a web page for the one the user picks.
 * initView reads the stored token and the decrypted name and ID number, builds the list, then asks
 * the view model for the in-net types. startObserve copies each non-empty result into
 * canInNetList, which the MultiTypeAdapter shows. Tapping an entry records its orgCode and
 * requests icon info. A merchantInfo value, or a true inNetResult, then opens
 * FullScreenWebActivity with that org code.
 */
package com.gallerel.daonerbao.ui.activity.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.adapter.QueryMerchantNetAdapter
import com.gallerel.daonerbao.base.BaseActivity
import com.gallerel.daonerbao.beans.CanInNetData
import com.gallerel.daonerbao.databinding.ActQueryMerchantNetBinding
import com.gallerel.daonerbao.factory.home.QueryMerchantNetFac
import com.gallerel.daonerbao.model.home.QueryMerchantNetModel
import com.gallerel.daonerbao.ui.activity.FullScreenWebActivity
import com.gallerel.daonerbao.viewmodel.home.QueryMerchantNetVM
import com.drakeet.multitype.MultiTypeAdapter
import app.bluetooth.AppHolder
import crypto.CryptoKeys
import crypto.CryptoUtil
import app.res.ViewIds
import util.NavigationHelper
import api.PrefKeys
import statusbar.ImmersionBarUtil
import listener.OnItemClickListener

class QueryMerchantNetAct : BaseActivity<ActQueryMerchantNetBinding, QueryMerchantNetVM>() {

    override fun getLayoutId() = R.layout.act_query_merchant_net

    override fun getViewModelClass(): Class<QueryMerchantNetVM> =
        QueryMerchantNetVM::class.java

    override fun getBindingVariable() = 0

    override fun getFactory(): ViewModelProvider.NewInstanceFactory =
        QueryMerchantNetFac(QueryMerchantNetModel())

    lateinit var adapter: MultiTypeAdapter
    lateinit var layoutManager: LinearLayoutManager
    private var token: String = ""
    /**
     * This is the list handed to the adapter as its items, so the observer refills it in place and
     * notifies rather than replacing it.
     */
    private val canInNetList: MutableList<CanInNetData> = mutableListOf()
    /**
     * Empty until an entry is tapped; both observers read it, so it always carries the org code of
     * the last tapped entry.
     */
    private var selectedOrgCode:String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBarUtil.initStatusBar(this)
    }

    override fun initView() {
        val mmkv = AppHolder.app().mmkv()
        // The request is signed with the login token; empty when nobody is logged in.
        token = mmkv.decodeString(PrefKeys.tokenKey(), "") ?: ""
        findViewById<ImageView>(app.res.ViewIds.iv_back).setOnClickListener {
            onBackClicked(it)
        }
        val dao1 = findViewById<TextView>(app.res.ViewIds.tv_dao1)
        // viewModel is nullable. If it is null, the safe call yields null and the text view is
        // left empty.
        val spannabledao1 = viewModel?.highlightSpans(
            dao1,
            "商户入网查询服务是为了帮助商户更好使用星河通产品，判断商户在各产品可注册状态，因为数据更新时效性不同，查询结果可能存在误差，请以入网后结果为准"
        )
        dao1.text = spannabledao1
        // The list is built before the query is sent, so adapter is initialised by the time
        // results reach the observer.
        initRecyclerView()

        val encryptedName = mmkv.decodeString(PrefKeys.nameKey()) ?: ""
        val encryptedIdCardNo = mmkv.decodeString(PrefKeys.idCardKey()) ?: ""
        // Name and ID number are stored as the server sent them (encrypted) and opened with the
        // app's key; the request builder encrypts them for the server. The ID is passed before
        // the name, so keep that argument order.
        val legalPersonName = CryptoUtil.decrypt(CryptoKeys.key(), encryptedName)
        val idCardNo = CryptoUtil.decrypt(CryptoKeys.key(), encryptedIdCardNo)
        viewModel?.queryInNetType(token, idCardNo, legalPersonName)
    }

    override fun startObserve() {
        viewModel?.inNetTypes?.observe(this) {
            // An empty result keeps what is already shown. For example, three entries stay on
            // screen if a later result has size 0.
            if(it.size > 0){
                canInNetList.clear()
                canInNetList.addAll(it)
                adapter.notifyDataSetChanged()
            }
        }
        // Each merchantInfo value opens the web page with its merchant code, paired with the org
        // code stored when the entry was tapped.
        viewModel?.merchantInfo?.observe(this){
            startActivity(
                Intent(this, FullScreenWebActivity::class.java)
                    .putExtra("merchant_code",it.merchantCode)
                    .putExtra("org_code", selectedOrgCode)
                    .putExtra("show_progress",0)
                    .putExtra("show_type","1")
            )
        }
        // Only true opens the page, and then with an empty merchant code; false does nothing.
        viewModel?.inNetResult?.observe(this){
            if(it) {
                startActivity(
                    Intent(this, FullScreenWebActivity::class.java)
                        .putExtra("merchant_code","")
                        .putExtra("org_code", selectedOrgCode)
                        .putExtra("show_progress",0)
                        .putExtra("show_type","1")
                )
            }
        }
    }

    private fun onBackClicked(view: View) {
        NavigationHelper.finishCurrentActivity()
    }

    private fun initRecyclerView() {
        adapter = MultiTypeAdapter()
        layoutManager = LinearLayoutManager(this)
        val queryMerchantNetAdapter = QueryMerchantNetAdapter(object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // entries with regState "4" or "-1" are not opened
                if(canInNetList[position].regState == "4"){
                    return
                }
                if(canInNetList[position].regState == "-1"){
                    return
                }
                // The org code is stored before the request, so the observer that opens the page
                // sees this entry's code.
                selectedOrgCode = canInNetList[position].orgCode
                viewModel?.queryIconInfo(token,canInNetList[position].orgCode)
            }
        })
        adapter.register(CanInNetData::class.java, queryMerchantNetAdapter)
        val recyclerview = findViewById<RecyclerView>(ViewIds.rcy)
        recyclerview.layoutManager = layoutManager
        recyclerview.adapter = adapter
        // From here on, the adapter shows whatever canInNetList holds when notifyDataSetChanged is
        // called.
        adapter.items = canInNetList
    }
}
