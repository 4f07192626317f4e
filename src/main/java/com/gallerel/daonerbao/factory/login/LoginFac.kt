/*
 * Builds a LoginVM on the held model for every request; modelClass is ignored, so the unchecked
 * cast holds only for LoginVM.
 */
package com.gallerel.daonerbao.factory.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallerel.daonerbao.model.login.LoginModel
import com.gallerel.daonerbao.viewmodel.login.LoginVM

class LoginFac(private val model: LoginModel) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = LoginVM(model) as T
}
