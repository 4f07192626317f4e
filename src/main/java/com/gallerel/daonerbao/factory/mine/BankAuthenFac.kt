/*
 * Gives ViewModelProvider a BankAuthenVM built on the held model; modelClass is ignored, so only
 * BankAuthenVM requests succeed.
 */
package com.gallerel.daonerbao.factory.mine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallerel.daonerbao.model.mine.BankAuthenModel
import com.gallerel.daonerbao.viewmodel.mine.BankAuthenVM

class BankAuthenFac(private val model: BankAuthenModel) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = BankAuthenVM(model) as T
}
