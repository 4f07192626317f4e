/*
 * Builds a BankAuthenResultVM on the held model for any modelClass; the unchecked cast holds only
 * when BankAuthenResultVM is requested.
 */
package com.gallerel.daonerbao.factory.mine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallerel.daonerbao.model.mine.BankAuthenResultModel
import com.gallerel.daonerbao.viewmodel.mine.BankAuthenResultVM

class BankAuthenResultFac(private val model: BankAuthenResultModel) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = BankAuthenResultVM(model) as T
}
