/*
 * Shows a paged list of common questions, filtered by a selected question type and the search box
 * text, with a tab list of types across the top. initData reads the token, wires the views and
 * calls setupAdapters before setupRefreshListeners, then requests the types. The observers in
 * startObserve pick up from there: the types result selects the first type and requests page 1,
 * and each items result either replaces or extends the list depending on pageNum. Every request
 * reads the current typeId, pageNum and search text at call time, so the handlers that start a new
 * list reset pageNum to 1 first. A question with skipType "1" goes through queryInfo, and the
 * questionInfo observer then opens its web page.
 */
package com.gallerel.daonerbao.ui.activity.mine

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.PrefKeys
import app.bluetooth.AppHolder
import app.res.ViewIds
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.adapter.QuestionItemAdapter
import com.gallerel.daonerbao.adapter.QuestionTypeAdapter
import com.gallerel.daonerbao.base.BaseActivity
import com.gallerel.daonerbao.beans.QuestionItemData
import com.gallerel.daonerbao.beans.QuestionTypeData
import com.gallerel.daonerbao.databinding.ActCommonQuestionBinding
import com.gallerel.daonerbao.factory.mine.QuestionFac
import com.gallerel.daonerbao.model.mine.QuestionModel
import com.gallerel.daonerbao.ui.activity.CommonWebviewActivity
import com.gallerel.daonerbao.ui.activity.KeFuWebNewActivity
import com.gallerel.daonerbao.viewmodel.mine.QuestionVM
import com.drakeet.multitype.MultiTypeAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import listener.OnItemClickListener
import text.StringUtils
import util.LoadingHelper
import util.NavigationHelper
import util.PhoneFormatter

class CommonQuestionAct : BaseActivity<ActCommonQuestionBinding, QuestionVM>() {

    /**
     * Index in typeList of the highlighted type. It starts at 0 to match the first type that the
     * questionTypes observer selects by default.
     */
    private var selectedTypePos = 0

    private val typeList = mutableListOf<QuestionTypeData>()
    /**
     * Assigned in setupAdapters. The observers use these adapters, so results must not arrive
     * before setupAdapters has run, which initData ensures by requesting types only afterwards.
     */
    private lateinit var typeAdapter : MultiTypeAdapter
    private lateinit var typeLayoutManager: LinearLayoutManager

    private val contentList = mutableListOf<QuestionItemData>()
    private lateinit var contentAdapter : MultiTypeAdapter
    private lateinit var contentLayoutManager: LinearLayoutManager

    /**
     * Read once in initData, falling back to an empty string if the preference is missing, and
     * passed to every view model request.
     */
    private lateinit var token : String
    /**
     * One-based page number. The questionItems observer treats page 1 as a fresh list and clears
     * old rows, while any higher page is appended.
     */
    private var pageNum = 1
    private val pageSize = 15
    /**
     * Id of the selected type as a string. It stays empty until the types result arrives.
     */
    private var typeId = ""

    override fun getLayoutId(): Int {
        return R.layout.act_common_question
    }

    override fun getFactory(): ViewModelProvider.NewInstanceFactory {
        return QuestionFac(QuestionModel())
    }

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getViewModelClass(): Class<QuestionVM> {
        return QuestionVM::class.java
    }

    override fun startObserve() {
        viewModel?.questionTypes?.observe(this) {
           typeList.clear()
            typeList.addAll(it)
            if(typeList.isNotEmpty()){
                // the first type is selected by default
                typeList[0].isSelect=true
                typeId = typeList[0].id.toString()
            }
            typeAdapter.notifyDataSetChanged()
            // Uses whatever text is in the search box, so a typed filter is kept when types load.
            viewModel?.questionList(token,typeId,findViewById<EditText>(ViewIds.et_search).text.toString(),"${pageNum}","${pageSize}")
        }
        viewModel?.questionInfo?.observe(this) {
            // Dismisses the loading dialog shown by the question tap that called queryInfo.
            LoadingHelper.instance()?.dismiss()
            startActivity(
                Intent(this,CommonWebviewActivity::class.java)
                    .putExtra("title","常见问题")
                    .putExtra("url",it.htmlUrl)
            )
        }
        viewModel?.questionItems?.observe(this) {
            LoadingHelper.instance()?.dismiss()
            findViewById<SmartRefreshLayout>(ViewIds.refresh).finishRefresh()
            findViewById<SmartRefreshLayout>(ViewIds.refresh).finishLoadMore()
            // Page 1 comes from refresh, a new type, a search or cleared text, so old rows are
            // dropped and the list is scrolled back to the top.
            if (pageNum == 1) {
                contentList.clear()
                contentAdapter.notifyDataSetChanged()
                findViewById<RecyclerView>(ViewIds.rcy_content).scrollToPosition(0)
            }
            if (it.isNotEmpty()) {
                // Appending notifies only the new range. For example, with 15 rows shown and a
                // second page of 15, the list grows to 30 and the insert is reported at position
                // 15 with count 15.
                if (contentList.size > 0) {
                    contentList.addAll(it)
                    contentAdapter.notifyItemRangeInserted(
                        contentList.size - it.size,
                        it.size
                    )
                } else {
                    // The list was empty, as after a page 1 reset, so a full refresh is used.
                    contentList.addAll(it)
                    contentAdapter.notifyDataSetChanged()
                }
            }
            // a page shorter than pageSize means there is nothing more to load
            findViewById<SmartRefreshLayout>(ViewIds.refresh).setNoMoreData(it.size < pageSize)
            // The empty view reflects the accumulated list, so it appears only when page 1 itself
            // came back empty.
            if (contentList.size <= 0) {
                findViewById<View>(ViewIds.empty_view).visibility = View.VISIBLE
            } else {
                findViewById<View>(ViewIds.empty_view).visibility = View.GONE
            }
        }

    }

    private fun setupAdapters() {
        typeAdapter = MultiTypeAdapter()
        typeLayoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        typeAdapter.register(QuestionTypeData::class.java,QuestionTypeAdapter(this,object :
            OnItemClickListener{
            override fun onItemClick(view: View, position: Int) {
                // Tapping the type that is already selected returns early and does not reload.
                if(position == selectedTypePos){
                    return
                }
                // The early return guarantees the two indices differ, so exactly one type stays
                // selected.
                typeList[position].isSelect = true
                typeList[selectedTypePos].isSelect = false
                typeId = typeList[position].id.toString()
                selectedTypePos = position
                typeAdapter.notifyDataSetChanged()
                // Resetting to page 1 makes the items observer replace the previous type's rows
                // instead of appending to them.
                pageNum = 1
                LoadingHelper.instance()?.show(this@CommonQuestionAct)
                viewModel?.questionList(token,typeId,findViewById<EditText>(ViewIds.et_search).text.toString(),"${pageNum}","${pageSize}")
            }

        }))
        findViewById<RecyclerView>(ViewIds.rcy_type)?.layoutManager = typeLayoutManager
        findViewById<RecyclerView>(ViewIds.rcy_type)?.adapter = typeAdapter
        typeAdapter.items = typeList

        contentAdapter = MultiTypeAdapter()
        contentLayoutManager = LinearLayoutManager(this)
        contentAdapter.register(QuestionItemData::class.java, QuestionItemAdapter(object :OnItemClickListener{
            override fun onItemClick(view: View, position: Int) {
                // skipType "0" opens the detail screen directly by id. "1" first fetches the info
                // and leaves navigation to the questionInfo observer, and any other value does
                // nothing.
                if (contentList[position].skipType == "0"){
                    // open the question detail page
                    startActivity(
                        Intent(this@CommonQuestionAct,CommonQuestionDetailAct::class.java)
                            .putExtra("id",contentList[position].id)
                    )
                }else if (contentList[position].skipType == "1") {
                    // load the question info, then open its web page
                    LoadingHelper.instance()?.show(this@CommonQuestionAct)
                    viewModel?.queryInfo(token,contentList[position].id.toString())
                }
            }

        }))
        findViewById<RecyclerView>(ViewIds.rcy_content)?.layoutManager = contentLayoutManager
        findViewById<RecyclerView>(ViewIds.rcy_content)?.adapter = contentAdapter
        contentAdapter.items = contentList
    }

    private fun setupRefreshListeners() {
        findViewById<SmartRefreshLayout>(ViewIds.refresh).setOnRefreshListener {
            // A pull to refresh clears the no-more-data state that a short earlier page may have
            // set, so paging works again from page 1.
            findViewById<SmartRefreshLayout>(ViewIds.refresh).setEnableLoadMore(true)
            findViewById<SmartRefreshLayout>(ViewIds.refresh).setNoMoreData(false)
            pageNum = 1
            viewModel?.questionList(token,typeId,findViewById<EditText>(ViewIds.et_search).text.toString(),"${pageNum}","${pageSize}")
        }
        findViewById<SmartRefreshLayout>(ViewIds.refresh).setOnLoadMoreListener {
            // The page number is advanced before the request, and the items observer then appends
            // the result.
            pageNum += 1
            viewModel?.questionList(token,typeId,findViewById<EditText>(ViewIds.et_search).text.toString(),"${pageNum}","${pageSize}")
        }
    }

    fun onBackClick(view: View) {
        NavigationHelper.back()
    }

    fun onKefuClick(view: View) {
        startActivity(
            Intent(this,KeFuWebNewActivity::class.java)
                .putExtra("url","https://service.example/")
        )
    }
    fun onClearClick(view: View) {
        // Setting empty text triggers afterTextChanged, which hides this icon and reloads the
        // unfiltered list.
        findViewById<EditText>(ViewIds.et_search)?.setText("")
    }

    fun onSearchClick(view: View) {
        // Starts a new search from page 1 and clears the no-more-data flag. The loading dialog
        // shown here is dismissed by the questionItems observer.
        PhoneFormatter.hideKeyboard(findViewById<EditText>(ViewIds.et_search))
        pageNum = 1
        findViewById<SmartRefreshLayout>(ViewIds.refresh).setNoMoreData(false)
        LoadingHelper.instance()?.show(this)
        viewModel?.questionList(token,typeId,findViewById<EditText>(ViewIds.et_search).text.toString(),"${pageNum}","${pageSize}")
    }

    /**
     * Handles only the keyboard search action, with the same steps as onSearchClick, and returns
     * true to consume it. Any other action returns false and is left to the default handling.
     */
    fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            PhoneFormatter.hideKeyboard(findViewById<EditText>(ViewIds.et_search))
            pageNum = 1
            findViewById<SmartRefreshLayout>(ViewIds.refresh).setNoMoreData(false)
            LoadingHelper.instance()?.show(this)
            viewModel?.questionList(token,typeId,findViewById<EditText>(ViewIds.et_search).text.toString(),"${pageNum}","${pageSize}")
            return true
        }
        return false
    }
    override fun initData() {
        // The elvis operator turns a null preference value into an empty string, which keeps the
        // non-null lateinit token set.
        token = AppHolder.instance().prefs().getString(PrefKeys.tokenKey(),"")?:""

        findViewById<ImageView>(ViewIds.iv_back).setOnClickListener {
            onBackClick(it)
        }
        findViewById<TextView>(ViewIds.tv_title)?.text = "常见问题"
        findViewById<ImageView>(ViewIds.iv_sub_title).visibility = View.VISIBLE
        findViewById<ImageView>(ViewIds.iv_sub_title)?.setImageResource(R.mipmap.icon_kf_black)

        findViewById<ImageView>(ViewIds.iv_sub_title).setOnClickListener {
                onKefuClick(it)
            }
        setupAdapters()
        setupRefreshListeners()
        findViewById<ImageView>(ViewIds.iv_clear).setOnClickListener {
            onClearClick(it)
        }
        findViewById<EditText>(ViewIds.et_search).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Typing alone never searches; it only shows the clear icon. Emptying the box,
                // whether by hand or with the clear icon, reloads page 1 with no filter.
                if(StringUtils.isEmpty(findViewById<EditText>(ViewIds.et_search).text.toString())){
                    findViewById<ImageView>(ViewIds.iv_clear).visibility = View.GONE
                    // search text cleared: reload the unfiltered list
                    pageNum = 1
                    LoadingHelper.instance()?.show(this@CommonQuestionAct)
                    viewModel?.questionList(token,typeId,findViewById<EditText>(ViewIds.et_search).text.toString(),"${pageNum}","${pageSize}")
                }else {
                    findViewById<ImageView>(ViewIds.iv_clear).visibility = View.VISIBLE
                }
            }
        })
        findViewById<TextView>(ViewIds.tv_search).setOnClickListener {
            onSearchClick(it)
        }
        findViewById<EditText>(ViewIds.et_search).setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v,actionId,event)
        }
        // This dialog stays up through the types request, because only the items observer
        // dismisses it after the first page arrives.
        LoadingHelper.instance()?.show(this)
        viewModel?.questionType(token)
    }

}
