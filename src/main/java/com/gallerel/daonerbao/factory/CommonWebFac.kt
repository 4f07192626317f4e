/*
 * Gives ViewModelProvider a CommonWebVM built on the held model; modelClass is ignored, so the
 * unchecked cast holds only when CommonWebVM is requested.
 */
package com.gallerel.daonerbao.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallerel.daonerbao.model.CommonWebModel
import com.gallerel.daonerbao.viewmodel.CommonWebVM

class CommonWebFac(private val model: CommonWebModel) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CommonWebVM(model) as T
}
