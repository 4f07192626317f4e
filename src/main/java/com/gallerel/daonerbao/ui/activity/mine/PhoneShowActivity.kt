/*
 * Shows the user's stored phone number in masked form and opens ChangePhoneAct from the change
 * button. The number is read in onResume rather than initData, so returning from ChangePhoneAct
 * redraws it from storage. The activity loads no remote data, so it uses a plain BaseViewModel
 * built by the default NewInstanceFactory.
 */
package com.gallerel.daonerbao.ui.activity.mine

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import api.PrefKeys
import app.bluetooth.AppHolder
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.base.BaseActivity
import com.gallerel.daonerbao.databinding.ActPhoneShowBinding
import com.gallerel.mybase.BaseViewModel
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import util.NavigationHelper
import util.PhoneFormatter
import util.clickWithTrigger

class PhoneShowActivity : BaseActivity<ActPhoneShowBinding, BaseViewModel>() {
    override fun getViewModelClass(): Class<BaseViewModel> =BaseViewModel::class.java

    override fun getFactory(): ViewModelProvider.NewInstanceFactory  = ViewModelProvider.NewInstanceFactory()
    override fun getLayoutId():Int = R.layout.act_phone_show
    override fun getBindingVariable(): Int = 0
    override fun initViews() {

    }

    override fun initData() {
       findViewById<ImageView>(R.id.iv_back).setOnClickListener{ onBackClick(it) }
       findViewById<TextView>(R.id.tv_title).text = "修改手机号"


       findViewById<QMUIRoundButton>(R.id.btChange).clickWithTrigger {
           startActivity(Intent(this, ChangePhoneAct::class.java))
       }
    }

    override fun onResume() {
        super.onResume()
        // Reads from userMmkv, not the mmkv that holds the token. The default is "", and a null
        // result also becomes "" before formatting.
        val phone = AppHolder.getInstance().userMmkv.decodeString(PrefKeys.phoneKey(),"")

        findViewById<TextView>(R.id.tv_phone).text =  PhoneFormatter.formatPhone(phone?:"")
    }


    fun onBackClick(view: View) {
        NavigationHelper.hideFragment()

    }

}
