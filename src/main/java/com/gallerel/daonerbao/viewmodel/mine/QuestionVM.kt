/*
 * Loads help questions through QuestionModel: the list of categories, a paged keyword search
 * within one category, and the detail of one question, each posted to its own LiveData. Every
 * method takes a request map from ApiRequests, passes its "sign" map and "body" RequestBody to the
 * model, and turns resultData into beans by going through JSON with Gson. The two list methods use
 * ParameterizedTypeImpl so Gson builds a List of the element class. On failure the list methods
 * post an empty list, while queryInfo posts nothing and closes the LoadingHelper dialog instead.
 * The three calls share no state.
 */
package com.gallerel.daonerbao.viewmodel.mine

import androidx.lifecycle.MutableLiveData
import api.ApiRequests
import com.gallerel.daonerbao.beans.QuestionInfData
import com.gallerel.daonerbao.beans.QuestionItemData
import com.gallerel.daonerbao.beans.QuestionTypeData
import com.gallerel.daonerbao.model.mine.QuestionModel
import com.gallerel.mybase.BaseViewModel
import com.google.gson.Gson
import okhttp3.RequestBody
import util.JsonUtil
import util.LoadingHelper
import util.ParameterizedTypeImpl
import util.ToastUtil

class QuestionVM(private val model: QuestionModel) : BaseViewModel() {
    var questionTypes = MutableLiveData<List<QuestionTypeData>>()
    var questionItems = MutableLiveData<List<QuestionItemData>>()
    var questionInfo = MutableLiveData<QuestionInfData>()

    /**
     * The screen's loading dialog is closed by the questionInfo observer on success, and here on
     * failure.
     */
    fun queryInfo(token: String, id: String) {
        // The request is built from both the token and the question id.
        val data = ApiRequests.instance.buildIdRequest(token, id)
        launch({
            val result = model.queryInfo(
                data["sign"] as Map<String, String>,
                data["body"] as RequestBody
            )
            val typeJson = JsonUtil.toJson(result.resultData)
            val item = Gson().fromJson(typeJson, QuestionInfData::class.java)
            questionInfo.value = item
        }, {
            LoadingHelper.getInstance()?.dismiss()
            ToastUtil.show(it.message.toString())
        })
    }

    fun questionList(token: String, typeId: String, keyWord: String, page: String, pageSize: String) {
        val data = ApiRequests.instance.buildTypeSearchRequest(token, typeId, keyWord, page, pageSize)
        launch({
            val listData = model.queryList(
                data["sign"] as Map<String, String>,
                data["body"] as RequestBody
            )
            val listJson = JsonUtil.toJson(listData.resultData)
            // Without the parameterized List type, Gson would fill the list with generic maps, not
            // QuestionItemData objects.
            val list: List<QuestionItemData> = Gson().fromJson(listJson, ParameterizedTypeImpl(QuestionItemData::class.java))
            questionItems.value = list
        }, {
            // An empty list on failure still notifies the observer and replaces any earlier
            // results.
            questionItems.value = emptyList()
            ToastUtil.show(it.message.toString())
        })
    }


    fun questionType(token: String) {
        val data = ApiRequests.instance.buildTokenRequest(token)
        launch({
            val result = model.queryType(
                data["sign"] as Map<String, String>,
                data["body"] as RequestBody
            )
            val typeJson = JsonUtil.toJson(result.resultData)
            // Same generic-list mapping as the search, here with QuestionTypeData.
            val type: List<QuestionTypeData> = Gson().fromJson(typeJson, ParameterizedTypeImpl(QuestionTypeData::class.java))
            questionTypes.value = type
        }, {
            // Categories also fall back to an empty list, so the observer is called even when the
            // request fails.
            questionTypes.value = emptyList()
            ToastUtil.show(it.message.toString())
        })
    }
}
