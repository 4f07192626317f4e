/*
 * Queries the in-net types allowed for an ID card and the merchant info for an org code, and
 * publishes the results through three LiveData fields. Each query turns on the loading indicator,
 * builds a signed request with ApiRequests, and turns the indicator off on both success and
 * failure. highlightSpans is independent of the queries: it wraps each occurrence of a fixed
 * phrase in a touchable skin span.
 */
package com.gallerel.daonerbao.viewmodel.home

import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import api.ApiRequests
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.beans.CanInNetData
import com.gallerel.daonerbao.beans.MerInfoByIdData
import com.gallerel.daonerbao.model.home.QueryMerchantNetModel
import com.gallerel.mybase.BaseViewModel
import com.google.gson.Gson
import text.StringUtils
import okhttp3.RequestBody
import com.qmuiteam.qmui.span.QMUITouchableSpan
import util.JsonUtil
import util.ParameterizedTypeImpl
import util.ToastUtil

class QueryMerchantNetVM(private val model: QueryMerchantNetModel): BaseViewModel() {

    val inNetTypes = MutableLiveData<List<CanInNetData>>()

    val merchantInfo = MutableLiveData<MerInfoByIdData>()

    /**
     * This becomes true only when the merchant query fails with the message custom_query_empty.
     * Nothing here sets it back to false.
     */
    val inNetResult = MutableLiveData<Boolean>()

    fun queryInNetType(token: String, idCardNo: String, legalPersonName: String){
        showLoading(true)
        val datas = ApiRequests.buildIdCardCheckRequest(token, idCardNo, legalPersonName)
        launch({
            val signs = datas["sign"] as Map<String, String>
            val data = datas["body"] as RequestBody
            val result = model.queryInNetType(signs, data)
            val json = JsonUtil.toJson(result.resultData)
            val inNetTypes: List<CanInNetData> = Gson().fromJson(
                json,
                ParameterizedTypeImpl(CanInNetData::class.java)
            )
            showLoading(false)
            this.inNetTypes.value = inNetTypes
        }, {
            showLoading(false)
            ToastUtil.show(it.message.toString())
        })
    }

    fun queryIconInfo(token: String, orgCode: String){
        showLoading(true)
        val datas = ApiRequests.buildMerchantQuery(token, orgCode)
        launch({
            val signs = datas["sign"] as Map<String, String>
            val data = datas["body"] as RequestBody
            val result = model.getMerById(signs, data)
            // The merchant is parsed as one object from the string form of result.data.
            // queryInNetType instead parses resultData as a list.
            val json = result.data.toString()
            val merchantInfo = Gson().fromJson(json, MerInfoByIdData::class.java)
            showLoading(false)
            this.merchantInfo.value = merchantInfo
        }, {
            showLoading(false)
            // custom_query_empty is handled as a result rather than an error. It sets inNetResult
            // instead of showing a toast, and merchantInfo keeps its old value.
            if(StringUtils.isNotEmpty(it.message) && it.message == "custom_query_empty"){
                inNetResult.value = true
            } else {
                ToastUtil.show(it.message.toString())
            }
        })
    }

    // Marks every occurrence of the notice text with a clickable skin span
    fun highlightSpans(tv: TextView, text: String): SpannableString {
        val spanableInfo = SpannableString(text)
        var fromIndex = 0
        // also stores each indexOf hit in fromIndex, and the loop ends when indexOf returns -1.
        // For example, with the nine-character phrase at 0 and 12, the spans cover [0,9) and
        // [12,21).
        while (text.indexOf("请以入网后结果为准", fromIndex).also { fromIndex = it } > -1) {
            spanableInfo.setSpan(ResultSpan(tv), fromIndex, fromIndex+"请以入网后结果为准".length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // Moving past the whole match stops the loop from finding the same hit again forever.
            fromIndex = fromIndex+"请以入网后结果为准".length
        }
        return spanableInfo
    }

    class ResultSpan(view: TextView): QMUITouchableSpan(view, R.attr.app_skin_span_normal_text_color, R.attr.app_skin_span_pressed_text_color, R.attr.app_skin_span_normal_bg_color, R.attr.app_skin_span_pressed_bg_color) {
        override fun onSpanClick(widget: View) {

        }
    }
}
