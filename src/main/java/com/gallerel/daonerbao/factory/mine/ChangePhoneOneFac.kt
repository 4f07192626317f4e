/*
 * Gives ViewModelProvider a ChangePhoneOneVM built on the held model; modelClass is ignored, so
 * the unchecked cast holds only for ChangePhoneOneVM.
 */
package com.gallerel.daonerbao.factory.mine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallerel.daonerbao.model.mine.ChangePhoneOneModel
import com.gallerel.daonerbao.viewmodel.mine.ChangePhoneOneVM

class ChangePhoneOneFac(private val model: ChangePhoneOneModel) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ChangePhoneOneVM(model) as T
}
