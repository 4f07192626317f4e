/*
 * Builds a SpalashVM on the held SplashModel whatever class is asked for; the unchecked cast holds
 * only for SpalashVM.
 */
package com.gallerel.daonerbao.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallerel.daonerbao.viewmodel.SpalashVM
import splash.SplashModel

class SpalashFac(private val model: SplashModel) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SpalashVM(model) as T
}
