/*
 * Shows the details of one machine, found by the serial code passed in the "snCode" intent extra.
 * initData reads that code and the stored token, wires the back button, sets the title and asks
 * the view model to fetch the details. When desData emits, the observer registered in startObserve
 * fills the text views. The deduction-time group and the description are visible only when the
 * returned displayFlag is "0".
 */
package com.gallerel.daonerbao.ui.activity.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import com.gallerel.daonerbao.MyApp
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.base.BaseActivity
import com.gallerel.daonerbao.databinding.ActivityMachineDeductionDesBinding
import com.gallerel.daonerbao.factory.home.MachineDeduDesFac
import com.gallerel.daonerbao.model.home.MachineDeduDesModel
import com.gallerel.daonerbao.viewmodel.home.MachineDeduDesVM
import util.NavigationHelper
import api.PrefKeys

class MachineDeduDesActivity : BaseActivity<ActivityMachineDeductionDesBinding, MachineDeduDesVM>() {

    lateinit var snCode: String

    lateinit var token: String
    override fun getBindingVariable(): Int = 0

    override fun getLayoutId(): Int = R.layout.activity_machine_deduction_des

    override fun getViewModelClass(): Class<MachineDeduDesVM> = MachineDeduDesVM::class.java

    override fun getFactory(): ViewModelProvider.NewInstanceFactory = MachineDeduDesFac(MachineDeduDesModel())

    override fun startObserve() {
        // The observer is tied to this activity's lifecycle. Each null field is written as an
        // empty string, so a missing value clears the text.
        viewModel?.desData?.observe(this) {
            findViewById<TextView>(R.id.tv_id).text = it.simIccid?:""
            findViewById<TextView>(R.id.tv_code).text = it.simImei?:""
            findViewById<TextView>(R.id.tv_time).text = it.activationDate?:""
            // Only the exact string "0" shows the block. Any other value, null included, hides it.
            // On that path the deduction-time and description texts are not rewritten, because
            // they stay hidden.
            if (it.displayFlag == "0") {
                findViewById<Group>(R.id.group_deduction_time).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_des).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_deduction_time).text = it.simBillDate?:""
                findViewById<TextView>(R.id.tv_des).text = it.remark?:""
            } else {
                findViewById<Group>(R.id.group_deduction_time).visibility = View.GONE
                findViewById<TextView>(R.id.tv_des).visibility = View.GONE
            }
        }
    }

    override fun initData() {
        // A missing extra becomes an empty string, and that empty code is still sent to getData.
        snCode = intent.getStringExtra("snCode")?:""
        // If no token has been saved, the request is made with an empty token.
        token = MyApp.prefs().getString(PrefKeys.tokenKey(), "")?:""
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackClick(it)
        }
        findViewById<TextView>(R.id.tv_title).text = "我的机具"
        // Both lateinit fields must be assigned before this call, because getData receives them
        // here.
        viewModel?.getData(token, snCode)
    }

    fun onBackClick(view: View) {
        NavigationHelper.finishCurrentActivity()
    }
}
