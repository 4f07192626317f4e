/*
 * Fetches the fee details for one terminal, identified by its SN code, and publishes them as a
 * single MachineDeduDesData through desData. getData shows a loading indicator, sends the signed
 * request from ApiRequests through MachineDeduDesModel and parses the string form of the reply's
 * data with Gson.
 */
package com.gallerel.daonerbao.viewmodel.home

import androidx.lifecycle.MutableLiveData
import api.ApiRequests
import com.gallerel.daonerbao.beans.MachineDeduDesData
import com.gallerel.daonerbao.model.home.MachineDeduDesModel
import com.gallerel.mybase.BaseViewModel
import com.google.gson.Gson
import okhttp3.RequestBody
import util.ToastUtil

class MachineDeduDesVM(private val model: MachineDeduDesModel) : BaseViewModel() {

    var desData = MutableLiveData<MachineDeduDesData>()

    fun getData(token: String, snCode: String) {
        showLoading(true)
        val map = ApiRequests.instance.buildTerminalFeeQuery(token, snCode)
        launchRequest({
            val sign = map["sign"] as Map<String, String>
            val body = map["body"] as RequestBody
            val mResult = model.queryData(sign, body)
            val json = "${mResult.data}"
            val data = Gson().fromJson(json, MachineDeduDesData::class.java)
            showLoading(false)
            desData.value = data
        }, {
            // Hiding the indicator here as well keeps it from staying on after a failed query.
            showLoading(false)
            // "custom_query_empty" marks an empty result and is not shown to the user
            if (it.message != "custom_query_empty") {
                ToastUtil.show(it.message)
            }
        })
    }
}
