/*
 * Shows the user's masked name and ID number, the formatted phone number and whether a bank card
 * is linked. onResume reads the phone number and queries pre-info each time the screen comes back.
 * The preInfo observer then fills in the identity fields and sets riskStatus. riskStatus switches
 * between the linked and unlinked card views, and it decides whether tapping the card row opens
 * bank authentication.
 */
package com.gallerel.daonerbao.ui.activity.mine

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import api.PrefKeys
import app.bluetooth.AppHolder
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.base.BaseActivity
import com.gallerel.daonerbao.databinding.ActivityRealNameShowBinding
import com.gallerel.daonerbao.factory.mine.RealNameShowFac
import com.gallerel.daonerbao.model.mine.RealNameShowModel
import com.gallerel.daonerbao.viewmodel.mine.RealNameShowVM
import kotlinx.android.synthetic.main.activity_real_name_show.*
import util.NavigationHelper
import util.PhoneFormatter
import util.click

class RealNameShowActivity : BaseActivity<ActivityRealNameShowBinding, RealNameShowVM>() {
    /**
     * Starts as "0", so tapping the card row before the first response does nothing.
     */
    private var riskStatus = "0"
    /**
     * Set in initView and read in onResume, so initView has to run before the first onResume.
     */
    private lateinit var token :String
    private lateinit var phone :String
    override fun getLayoutId(): Int {
        return R.layout.activity_real_name_show
    }

    override fun getViewModelClass(): Class<RealNameShowVM> {
        return RealNameShowVM::class.java
    }

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getFactory(): ViewModelProvider.NewInstanceFactory {
        return RealNameShowFac(RealNameShowModel())
    }

    override fun startObserve() {
        viewModel?.preInfo?.observe(this, Observer {

            findViewById<TextView>(R.id.tv_person_name).text = it.legalPersonNameMask
            findViewById<TextView>(R.id.tv_id_code).text = it.legalIdcardNoMask
            // A null riskStatus becomes "", which is not "0". In that case the unlinked label and
            // icon show, and the card row opens bank authentication.
            riskStatus = it.riskStatus ?: ""
            if (riskStatus == "0") {
                tv_card.visibility = View.VISIBLE
                tv_card_un.visibility = View.GONE
                iv_card.visibility = View.GONE
            } else {
                tv_card_un.visibility = View.VISIBLE
                iv_card.visibility = View.VISIBLE
                tv_card.visibility = View.GONE
            }


        })
    }

    /**
     * Runs on every return to this screen. A phone number changed in ChangePhoneAct, and fresh
     * pre-info, show up after coming back.
     */
    override fun onResume() {
        super.onResume()
        phone = AppHolder.instance().accountKv().decodeString(PrefKeys.phoneKey()) ?: ""

        findViewById<TextView>(R.id.tv_phone).text = PhoneFormatter.format(phone)
        viewModel?.queryPreInfo(token)
    }

    override fun initView() {
         token = AppHolder.instance().userKv().decodeString(PrefKeys.tokenKey()) ?: ""
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { goBack(it) }
        findViewById<TextView>(R.id.tv_title).text = "实名信息"
        bg_change_phone.click {
            startActivity(Intent(this,ChangePhoneAct::class.java))
        }
        bg_card.setOnClickListener { goToBankAuthen(it) }
    }

    private fun goBack(v: View) {
        NavigationHelper.finishCurrent()
    }

    private fun goToBankAuthen(v: View) {
        // Bank authentication opens only when riskStatus is not "0", which matches the card views
        // being shown as unlinked.
        if (riskStatus != "0") {
            startActivity(Intent(this, BankAuthenActivity::class.java))
        }

    }
}
