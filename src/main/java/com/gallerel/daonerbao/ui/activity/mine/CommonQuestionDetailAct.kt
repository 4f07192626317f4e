/*
 * Shows the title and answer of one common question fetched through QuestionVM. initData reads the
 * question id from the intent and the token from storage, shows the loading dialog and asks the
 * view model to query. initViews observes questionInfo, hides the dialog and fills both text views
 * on each emission. Back goes through NavigationHelper.hideFragment rather than finish.
 */
package com.gallerel.daonerbao.ui.activity.mine

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import api.PrefKeys
import app.bluetooth.AppHolder
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.base.BaseActivity
import com.gallerel.daonerbao.databinding.ActQuestionDetailBinding
import com.gallerel.daonerbao.factory.mine.QuestionFac
import com.gallerel.daonerbao.model.mine.QuestionModel
import com.gallerel.daonerbao.viewmodel.mine.QuestionVM
import util.LoadingHelper
import util.NavigationHelper

class CommonQuestionDetailAct:BaseActivity<ActQuestionDetailBinding,QuestionVM>() {
    lateinit var mQuestionId: String
    lateinit var mToken: String
    override fun getViewModelClass(): Class<QuestionVM> =QuestionVM::class.java

    override fun getFactory(): ViewModelProvider.NewInstanceFactory = QuestionFac(QuestionModel());
    override fun initViews() {
        viewModel?.questionInfo?.observe(this){
            LoadingHelper.getInstance()?.dismiss()
            findViewById<TextView>(R.id.tv_question).text = it.problemTitle
            findViewById<TextView>(R.id.tv_answer).text = it.problemContent
        }
    }

    override fun initData() {
        // The id arrives as a Long extra and is sent as a string, so a missing extra becomes "0".
        mQuestionId = intent.getLongExtra("id",0).toString()
        // The stored token defaults to an empty string, and a null result also becomes "", so
        // queryInfo never receives null.
        mToken = AppHolder.getInstance().mmkv.decodeString(PrefKeys.tokenKey(),"")?:""
        findViewById<ImageView>(R.id.iv_back).setOnClickListener{ onBackClick(it) }
        findViewById<TextView>(R.id.tv_title).text = "常见问题"
        LoadingHelper.getInstance()?.show(this)
        viewModel?.queryInfo(mToken,mQuestionId)
    }


     fun onBackClick(view: View) {
        NavigationHelper.hideFragment()

    }

    override fun getBindingVariable(): Int = 0

     override fun getLayoutId(): Int  = R.layout.act_question_detail

}
