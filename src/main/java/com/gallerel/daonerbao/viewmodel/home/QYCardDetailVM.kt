/*
 * ViewModel built with a CardRepository that exposes quotaCards, a LiveData list of
 * SignCardQuotaData for observers.
 */
package com.gallerel.daonerbao.viewmodel.home

import androidx.lifecycle.MutableLiveData
import com.gallerel.daonerbao.beans.SignCardQuotaData
import com.gallerel.mybase.BaseViewModel
import repository.CardRepository

class QYCardDetailVM(model: CardRepository): BaseViewModel() {
    var quotaCards = MutableLiveData<List<SignCardQuotaData>>()
}
