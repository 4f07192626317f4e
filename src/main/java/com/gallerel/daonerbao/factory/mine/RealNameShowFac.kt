/*
 * Builds a RealNameShowVM on the held model whatever class is asked for; the unchecked cast holds
 * only for RealNameShowVM.
 */
package com.gallerel.daonerbao.factory.mine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallerel.daonerbao.model.mine.RealNameShowModel
import com.gallerel.daonerbao.viewmodel.mine.RealNameShowVM

class RealNameShowFac(private val model: RealNameShowModel) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = RealNameShowVM(model) as T
}
