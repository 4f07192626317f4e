/*
 * Shows a paged list of messages, with pull-to-refresh and load-more. initData requests page 1
 * behind a loading spinner. A refresh resets page to 1, and a load-more increments it before
 * asking again. Every response arrives at the messages observer, which uses the current page to
 * decide whether to replace or append to items. It also marks the end of paging when fewer than
 * pageSize rows come back and toggles the empty view. Tapping an unread row sends a read-status
 * change, updates the row locally and then opens MessageDetailActivity.
 */
package com.gallerel.daonerbao.ui.activity.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallerel.daonerbao.MyApp
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.adapter.MessageAdapter
import com.gallerel.daonerbao.base.BaseActivity
import com.gallerel.daonerbao.beans.MessageData
import com.gallerel.daonerbao.databinding.ActivityMessageBinding
import com.gallerel.daonerbao.factory.home.MessageFac
import com.gallerel.daonerbao.model.home.MessageModel
import com.gallerel.daonerbao.viewmodel.home.MessageVM
import com.drakeet.multitype.MultiTypeAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import listener.OnItemClickListener
import util.LoadingHelper
import util.NavigationHelper
import api.PrefKeys

class MessageActivity : BaseActivity<ActivityMessageBinding, MessageVM>() {
    
    private lateinit var token: String

    private val pageSize = 15
    /**
     * Holds the page most recently requested. The observer reads it to decide between replacing
     * and appending, so a response is always judged against the latest request.
     */
    private var page = 1
    private val items = ArrayList<MessageData>()
    private lateinit var adapter: MultiTypeAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var ll_root = findViewById<LinearLayout>(R.id.ll_root)
        dealBottomNavigater(ll_root)
    }

    override fun getBindingVariable(): Int = 0

    override fun getLayoutId(): Int = R.layout.activity_message

    override fun getViewModelClass(): Class<MessageVM> = MessageVM::class.java

    override fun getFactory(): ViewModelProvider.NewInstanceFactory = MessageFac(MessageModel())

    override fun startObserve() {
        viewModel?.messages?.observe(this) {
            // Closes the spinner opened in initData. Both finishRefresh and finishLoadMore are
            // called because the observer cannot tell which gesture started the request.
            LoadingHelper.getInstance()?.dismiss()
            findViewById<SmartRefreshLayout>(R.id.refresh_msg).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.refresh_msg).finishLoadMore()
            // A first-page response replaces the list, so stale rows are dropped and the view
            // scrolls back to the top.
            if (page == 1){
                items.clear()
                findViewById<RecyclerView>(R.id.rcy_msg).scrollToPosition(0)
            }
            if (it.isNotEmpty()){
                // When appending, only the new range is notified. For example, 15 existing rows
                // plus 15 new ones give notifyItemRangeInserted(15, 15). An empty list, as after a
                // page-1 clear, gets a full refresh instead.
                if (items.size > 0) {
                    items.addAll(it)
                    adapter.notifyItemRangeInserted(items.size - it.size, it.size)
                } else {
                    items.addAll(it)
                    adapter.notifyDataSetChanged()
                }
            }
            // With pageSize 15, a page of 15 rows leaves load-more active, while a page of 7 marks
            // that there is no more data.
            findViewById<SmartRefreshLayout>(R.id.refresh_msg).setNoMoreData(it.size < pageSize)

            // The empty view is shown only when the list holds no rows at all, not merely when the
            // last page was empty.
            if (items.size <= 0) {
                findViewById<View>(R.id.empty_view).visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.empty_view).visibility = View.GONE
            }

        }
    }

    fun onBackClick(view: View) {
        NavigationHelper.finishCurrentActivity()
    }
    
    override fun initData() {
        token = MyApp.prefs().getString(PrefKeys.tokenKey(), "")?:""
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackClick(it)
        }
        findViewById<TextView>(R.id.tv_title).text = "消息中心"
        findViewById<TextView>(R.id.tv_empty).text = "暂无消息～"
        initRecyclerView()
        initRefreshLayout()
        LoadingHelper.getInstance()?.show(this)
        viewModel?.getMsgData(token, page.toString(), pageSize.toString())
    }

    fun initRecyclerView(){
        var linearLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rcy_msg).layoutManager = linearLayoutManager
        adapter = MultiTypeAdapter()
        // The click listener receives an adapter position, which is used directly as an index into
        // items.
        adapter.register(MessageData::class.java,MessageAdapter(object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // A value of "0" marks an unread message. The status request is sent without
                // waiting for its result, and the flag is flipped to "1" locally.
                // notifyItemChanged is given payload 1 so the row can update partially.
                if (items[position].isRead == "0"){
                    viewModel?.changeMsgStatus(token, items[position].id.toString())
                    val item = items[position]
                    item.isRead = "1"
                    items[position] = item
                    adapter.notifyItemChanged(position, 1)
                }
                // MessageDetailActivity reads "time" with getLongExtra, so the time is shown there
                // only if createTime was put as a positive Long.
                startActivity(
                    Intent(
                        this@MessageActivity,
                        MessageDetailActivity::class.java
                    ).putExtra("title", items[position].title)
                        .putExtra("time", items[position].createTime)
                        .putExtra("content", items[position].content)
                )
                return
            }

        }))
        findViewById<RecyclerView>(R.id.rcy_msg).adapter = adapter
        adapter.items = items
    }

    fun initRefreshLayout(){
        // Before page 1 is requested, load-more is re-enabled and the no-more-data state is
        // cleared, which undoes what a short page set earlier.
        findViewById<SmartRefreshLayout>(R.id.refresh_msg).setOnRefreshListener{
            findViewById<SmartRefreshLayout>(R.id.refresh_msg).setEnableLoadMore(true)
            findViewById<SmartRefreshLayout>(R.id.refresh_msg).setNoMoreData(false)
            page = 1
            viewModel?.getMsgData(token, page.toString(), pageSize.toString())
            return@setOnRefreshListener
        }
        findViewById<SmartRefreshLayout>(R.id.refresh_msg).setOnLoadMoreListener{
            // The page number is increased before the request, so the observer appends the
            // response rather than replacing the list.
            page++
            viewModel?.getMsgData(token, page.toString(), pageSize.toString())
            return@setOnLoadMoreListener
        }
    }

}
