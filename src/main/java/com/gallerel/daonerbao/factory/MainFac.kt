/*
 * Builds a MainVM on the held model for every request; modelClass is ignored, so callers must ask
 * for MainVM.
 */
package com.gallerel.daonerbao.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallerel.daonerbao.model.MainModel
import com.gallerel.daonerbao.viewmodel.MainVM

class MainFac(private val model: MainModel) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MainVM(model) as T
}
