/*
 * Returns a MineVM on the held model whatever class is asked for; the unchecked cast holds only
 * when MineVM is requested.
 */
package com.gallerel.daonerbao.factory.mine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallerel.daonerbao.model.mine.MineModel
import com.gallerel.daonerbao.viewmodel.mine.MineVM

class MineFac(private val model: MineModel) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MineVM(model) as T
}
