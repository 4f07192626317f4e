/*
 * Returns a SettingVM on the held model for every request; modelClass is ignored, so callers must
 * ask for SettingVM.
 */
package com.gallerel.daonerbao.factory.mine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallerel.daonerbao.model.mine.SettingModel
import com.gallerel.daonerbao.viewmodel.mine.SettingVM

class SettingFac(private val model: SettingModel) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SettingVM(model) as T
}
