/*
 * Hosts a new CancellationResultFragment in the fn_setting container of the setting layout and
 * passes no intent data to it. There is nothing to observe, so startObserve stays empty and the
 * default factory builds the plain base view model.
 */
package com.gallerel.daonerbao.ui.activity.mine

import androidx.lifecycle.ViewModelProvider
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.base.BaseActivity
import com.gallerel.daonerbao.databinding.ActivitySettingBinding
import com.gallerel.daonerbao.ui.fragment.mine.CancellationResultFragment
import com.gallerel.mybase.BaseViewModel

class CancellationResultAct : BaseActivity<ActivitySettingBinding, BaseViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_setting

    override fun getBindingVariable(): Int = 0
    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java
    override fun getFactory(): ViewModelProvider.NewInstanceFactory = ViewModelProvider.NewInstanceFactory()

    override fun startObserve() {
    }

    override fun initView() {
        loadFragment(R.id.fn_setting, CancellationResultFragment())
    }
}
