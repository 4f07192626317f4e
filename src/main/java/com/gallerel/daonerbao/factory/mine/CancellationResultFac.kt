/*
 * Gives ViewModelProvider a CancellationResultVM built on the held model; modelClass is ignored,
 * so the unchecked cast holds only for CancellationResultVM requests.
 */
package com.gallerel.daonerbao.factory.mine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallerel.daonerbao.model.mine.CancellationResultModel
import com.gallerel.daonerbao.viewmodel.mine.CancellationResultVM

class CancellationResultFac(private val model: CancellationResultModel) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CancellationResultVM(model) as T
}
