/*
 * Gives ViewModelProvider a QueryMerchantNetVM built on the held model; modelClass is ignored, so
 * the unchecked cast holds only for QueryMerchantNetVM.
 */
package com.gallerel.daonerbao.factory.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallerel.daonerbao.model.home.QueryMerchantNetModel
import com.gallerel.daonerbao.viewmodel.home.QueryMerchantNetVM

class QueryMerchantNetFac(private val model: QueryMerchantNetModel) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = QueryMerchantNetVM(model) as T
}
