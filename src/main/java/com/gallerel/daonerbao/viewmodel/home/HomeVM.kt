/*
 * Loads home-screen banners, recommended activities and org pay rules, and publishes each as a
 * LiveData list for the view. Every load builds a request map from ApiRequests, unpacks its "sign"
 * and "body" entries inside launchRequest, calls HomeModel and parses the reply into a typed list
 * with Gson.
 */
package com.gallerel.daonerbao.viewmodel.home

import androidx.lifecycle.MutableLiveData
import api.ApiRequests
import com.gallerel.daonerbao.beans.CloudPayRuleData
import com.gallerel.daonerbao.beans.HomeBannerData
import com.gallerel.daonerbao.model.home.HomeModel
import com.gallerel.mybase.BaseViewModel
import com.google.gson.Gson
import okhttp3.RequestBody
import util.JsonUtil
import util.Logger
import util.ParameterizedTypeImpl

/**
Home
 */
class HomeVM(private val model: HomeModel) : BaseViewModel(){

    var banners= MutableLiveData<List<HomeBannerData>>()
    var recommends= MutableLiveData<List<HomeBannerData>>()
    val cloudPayRules = MutableLiveData<List<CloudPayRuleData>>()

    //首页banner
    fun getBannerData(token: String) {
        // Type "1" asks for banners, while getRecommendData sends "2" through the same
        // model.bannerData call.
        val map = ApiRequests.instance.buildTypeRequest(token, "1") // 获取banner
        // The failure block is empty, so a failed load leaves banners unchanged and shows nothing.
        launchRequest({
            val sign = map["sign"] as Map<String, String>
            val body = map["body"] as RequestBody
            val mResult = model.bannerData(sign, body)
            val json = JsonUtil.toJsonString(mResult.resultData)
            // resultData is turned back into JSON so Gson can rebuild it as a List of
            // HomeBannerData, with ParameterizedTypeImpl supplying the element type.
            val list = Gson().fromJson<List<HomeBannerData>>(json, ParameterizedTypeImpl(HomeBannerData::class.java))
            banners.value = list
        }, {
        })
    }

    // 首页推荐活动
    fun getRecommendData(token: String) {
        val map = ApiRequests.instance.buildTypeRequest(token, "2") // 获取活动推荐
        launchRequest({
            val sign = map["sign"] as Map<String, String>
            val body = map["body"] as RequestBody
            val mResult = model.bannerData(sign, body)
            val json = JsonUtil.toJsonString(mResult.resultData)
            val list = Gson().fromJson<List<HomeBannerData>>(json, ParameterizedTypeImpl(HomeBannerData::class.java))
            recommends.value = list
        }, {
        })
    }

    fun queryOrgInfo(token: String) {
        // Only this load shows a loading indicator, so both the success and failure paths must
        // hide it again.
        showLoading(true)
        val map = ApiRequests.instance.buildOrgH5UrlQuery(token)
        launchRequest({
            val sign = map["sign"] as Map<String, String>
            val body = map["body"] as RequestBody
            val mResult = model.queryOrgInfo(sign, body)
            Logger.d("icon_list", "${mResult.data}")
            // Parsing starts from the string form of data, not from resultData as the banner loads
            // do.
            val json = "${mResult.data}"
            val list = Gson().fromJson<List<CloudPayRuleData>>(json, ParameterizedTypeImpl(CloudPayRuleData::class.java))
            showLoading(false)
            cloudPayRules.value = list
        }, {
            showLoading(false)
        })
    }

}
