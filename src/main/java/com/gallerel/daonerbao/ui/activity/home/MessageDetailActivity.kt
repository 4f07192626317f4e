/*
 * Shows one message from the intent extras "title", "content" and "time", with fallback texts when
 * the title or content is missing. The time is formatted as year-month-day hour:minute:second, and
 * only when it is greater than zero. No data is loaded, so startObserve stays empty. The view
 * model is a plain BaseViewModel created by NewInstanceFactory, which needs a no-argument
 * constructor.
 */
package com.gallerel.daonerbao.ui.activity.home

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.base.BaseActivity
import com.gallerel.daonerbao.databinding.ActivityMsgShowBinding
import com.gallerel.mybase.BaseViewModel
import app.bluetooth.TimeFormat
import util.NavigationHelper

class MessageDetailActivity : BaseActivity<ActivityMsgShowBinding, BaseViewModel>() {

    lateinit var mTitle: String
    var time = 0L
    lateinit var content: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var ll_root = findViewById<LinearLayout>(R.id.ll_root)
        dealBottomNavigater(ll_root)
    }

    override fun getBindingVariable(): Int = 0

    override fun getLayoutId(): Int = R.layout.activity_msg_show

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun getFactory(): ViewModelProvider.NewInstanceFactory = ViewModelProvider.NewInstanceFactory()

    override fun startObserve() {

    }

    override fun initData() {
        mTitle = intent.getStringExtra("title")?:"系统消息"
        content = intent.getStringExtra("content")?:"暂无数据"
        // When the extra is missing or is not a Long, the result is the default 0. tv_time then
        // keeps whatever text the layout gives it.
        time = intent.getLongExtra("time",0)
        if (time > 0){
            findViewById<TextView>(R.id.tv_time).text = TimeFormat.formatTime(time,"yyyy-MM-dd HH:mm:ss")
        }
        findViewById<TextView>(R.id.tv_top).text = mTitle
        findViewById<TextView>(R.id.tv_content).text = content
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackClick(it)
        }
        findViewById<TextView>(R.id.tv_title).text = "消息详情"

    }

    fun onBackClick(view: View) {
        NavigationHelper.finishCurrentActivity()
    }
}
