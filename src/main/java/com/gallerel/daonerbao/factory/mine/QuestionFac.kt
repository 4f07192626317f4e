/*
 * Builds a QuestionVM on the held model for any modelClass; the cast is unchecked, so only
 * QuestionVM requests succeed.
 */
package com.gallerel.daonerbao.factory.mine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallerel.daonerbao.model.mine.QuestionModel
import com.gallerel.daonerbao.viewmodel.mine.QuestionVM

class QuestionFac(private val model: QuestionModel) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = QuestionVM(model) as T
}
