/*
 * Returns a RegisterVM on the held model whatever class is asked for; the unchecked cast holds
 * only when RegisterVM is requested.
 */
package com.gallerel.daonerbao.factory.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallerel.daonerbao.model.login.RegisterModel
import com.gallerel.daonerbao.viewmodel.login.RegisterVM

class RegisterFac(private val model: RegisterModel) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = RegisterVM(model) as T
}
