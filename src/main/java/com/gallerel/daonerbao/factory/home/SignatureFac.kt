/*
 * Builds a SignatureVM on the held SignatureRepository whatever class is asked for; the cast holds
 * only for SignatureVM.
 */
package com.gallerel.daonerbao.factory.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallerel.daonerbao.viewmodel.home.SignatureVM
import repository.SignatureRepository

class SignatureFac(private val model: SignatureRepository) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SignatureVM(model) as T
}
