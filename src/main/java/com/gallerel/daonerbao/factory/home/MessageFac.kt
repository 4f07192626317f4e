/*
 * Returns a MessageVM on the held model for any modelClass; the unchecked cast holds only when
 * MessageVM is requested.
 */
package com.gallerel.daonerbao.factory.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallerel.daonerbao.model.home.MessageModel
import com.gallerel.daonerbao.viewmodel.home.MessageVM

class MessageFac(private val model: MessageModel) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MessageVM(model) as T
}
