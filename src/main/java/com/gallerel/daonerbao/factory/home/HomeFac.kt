/*
 * Returns a new HomeVM on the held model for any modelClass; the cast is unchecked, so only HomeVM
 * requests succeed.
 */
package com.gallerel.daonerbao.factory.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallerel.daonerbao.model.home.HomeModel
import com.gallerel.daonerbao.viewmodel.home.HomeVM

class HomeFac(private val model: HomeModel) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = HomeVM(model) as T
}
