/*
 * Returns a ChangePSMineVM on the held model for any modelClass; the cast is unchecked, so callers
 * must ask for ChangePSMineVM.
 */
package com.gallerel.daonerbao.factory.mine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallerel.daonerbao.model.mine.ChangePSMineModel
import com.gallerel.daonerbao.viewmodel.mine.ChangePSMineVM

class ChangePSMineFac(private val model: ChangePSMineModel) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ChangePSMineVM(model) as T
}
