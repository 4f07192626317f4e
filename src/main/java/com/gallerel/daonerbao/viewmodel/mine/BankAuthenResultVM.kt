/*
 * Loads card authentication records for a token and an auth type and publishes them as a list
 * LiveData. getList sends a signed request through the model, parses the response data with Gson,
 * and stores the parsed record list; any failure stores an empty list and shows the error message.
 */
package com.gallerel.daonerbao.viewmodel.mine

import androidx.lifecycle.MutableLiveData
import api.ApiRequests
import com.gallerel.daonerbao.beans.BankAuthenListData
import com.gallerel.daonerbao.beans.RecordData
import com.gallerel.daonerbao.model.mine.BankAuthenResultModel
import com.gallerel.mybase.BaseViewModel
import com.google.gson.Gson
import okhttp3.RequestBody
import util.ToastUtil

class BankAuthenResultVM(private val model: BankAuthenResultModel): BaseViewModel() {

    private val records:MutableLiveData<List<RecordData>> = MutableLiveData()

    fun getRecords(): MutableLiveData<List<RecordData>> {
        return records
    }

    fun getList(token: String,authType:String){
        with(ApiRequests.buildCardAuthRecordQuery(token,authType)) {
            launchRequest({
                val returnTwo = model.getList(
                    this["sign"] as Map<String, String>,
                    this["body"] as RequestBody
                )
                // The data field is turned into its string form first, and that string is parsed
                // as JSON into BankAuthenListData.
                val bankAuthenListData = Gson().fromJson("${returnTwo.data}", BankAuthenListData::class.java)
                records.value = bankAuthenListData.recordDataList
            },{
                // Setting an empty list on failure means observers get a value both on success and
                // on failure.
                records.value = emptyList()
                ToastUtil.show("${it.message}")
            })
        }
    }
}
