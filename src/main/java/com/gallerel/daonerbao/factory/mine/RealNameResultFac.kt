/*
 * Returns a RealNameResultVM on the held model for any modelClass; the unchecked cast holds only
 * when RealNameResultVM is requested.
 */
package com.gallerel.daonerbao.factory.mine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallerel.daonerbao.model.mine.RealNameResultModel
import com.gallerel.daonerbao.viewmodel.mine.RealNameResultVM

class RealNameResultFac(private val model: RealNameResultModel) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = RealNameResultVM(model) as T
}
