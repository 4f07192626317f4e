/*
 * Gives ViewModelProvider a MachineDeduDesVM built on the held model; modelClass is ignored, so
 * the unchecked cast holds only when MachineDeduDesVM is requested.
 */
package com.gallerel.daonerbao.factory.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallerel.daonerbao.model.home.MachineDeduDesModel
import com.gallerel.daonerbao.viewmodel.home.MachineDeduDesVM

class MachineDeduDesFac(private val model: MachineDeduDesModel) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MachineDeduDesVM(model) as T
}
