/*
 * Gives ViewModelProvider a RealNameOneVM built on the held model; modelClass is ignored, so
 * callers must request RealNameOneVM.
 */
package com.gallerel.daonerbao.factory.mine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallerel.daonerbao.model.mine.RealNameOneModel
import com.gallerel.daonerbao.viewmodel.mine.RealNameOneVM

class RealNameOneFac(private val model: RealNameOneModel) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = RealNameOneVM(model) as T
}
