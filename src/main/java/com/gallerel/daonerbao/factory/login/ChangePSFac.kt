/*
 * Returns a ChangePSVM on the held model for any modelClass; the cast is unchecked, so callers
 * must request ChangePSVM.
 */
package com.gallerel.daonerbao.factory.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallerel.daonerbao.model.login.ChangePSModel
import com.gallerel.daonerbao.viewmodel.login.ChangePSVM

class ChangePSFac(private val model: ChangePSModel) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ChangePSVM(model) as T
}
