/*
 * Hosts CancellationOneFragment in the fn_setting container of the setting layout. It passes on
 * three info extras and a phone extra from the starting intent. It keeps no view model state, so
 * startObserve is empty and the default factory builds the plain base view model.
 */
package com.gallerel.daonerbao.ui.activity.mine

import androidx.lifecycle.ViewModelProvider
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.base.BaseActivity
import com.gallerel.daonerbao.databinding.ActivitySettingBinding
import com.gallerel.daonerbao.ui.fragment.mine.CancellationOneFragment
import com.gallerel.mybase.BaseViewModel

class CancellationAct : BaseActivity<ActivitySettingBinding, BaseViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_setting

    override fun getBindingVariable(): Int = 0
    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java
    override fun getFactory(): ViewModelProvider.NewInstanceFactory = ViewModelProvider.NewInstanceFactory()

    override fun startObserve() {
    }

    override fun initView() {
        // A missing extra becomes an empty string, so the fragment receives four non-null strings.
        val info1 = intent.getStringExtra("info1") ?: ""
        val info2 = intent.getStringExtra("info2") ?: ""
        val info3 = intent.getStringExtra("info3") ?: ""
        val phone = intent.getStringExtra("phone") ?: ""
        loadFragment(R.id.fn_setting, CancellationOneFragment.newInstance(info1, info2, info3, phone))
    }
}
