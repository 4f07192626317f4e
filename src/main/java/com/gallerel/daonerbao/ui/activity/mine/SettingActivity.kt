/*
 * Holds the settings screen: it puts a new SettingFragment into the fn_setting container. It uses
 * a plain BaseViewModel built by NewInstanceFactory and observes nothing, so all settings
 * behaviour lives in the fragment.
 */
package com.gallerel.daonerbao.ui.activity.mine

import androidx.lifecycle.ViewModelProvider
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.base.BaseActivity
import com.gallerel.daonerbao.databinding.ActivitySettingBinding
import com.gallerel.daonerbao.ui.fragment.mine.SettingFragment
import com.gallerel.mybase.BaseViewModel

class SettingActivity : BaseActivity<ActivitySettingBinding, BaseViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java

    }

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getFactory(): ViewModelProvider.NewInstanceFactory {
        return ViewModelProvider.NewInstanceFactory()
    }

    override fun startObserve() {


    }

    override fun initView() {
        // A new SettingFragment instance goes into the fn_setting container each time initView
        // runs.
        loadFragment(R.id.fn_setting, SettingFragment())

    }

}
