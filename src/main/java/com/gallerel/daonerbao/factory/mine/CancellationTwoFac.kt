/*
 * Builds a CancellationTwoVM on the held model whatever class is asked for; the unchecked cast
 * holds only when CancellationTwoVM is requested.
 */
package com.gallerel.daonerbao.factory.mine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallerel.daonerbao.model.mine.CancellationTwoModel
import com.gallerel.daonerbao.viewmodel.mine.CancellationTwoVM

class CancellationTwoFac(private val model: CancellationTwoModel) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CancellationTwoVM(model) as T
}
