/*
 * Exposes JavaScript-callable methods that do no work of their own: each wraps a kind from
 * EventMessage and the page's raw argument in a message and posts it on RxBus, and the subscriber
 * decides what happens. Arguments are passed on unparsed, JSON included, and the calls without
 * arguments carry null data. These methods run on the WebView's JavaScript thread, not the main
 * thread, so any work on views belongs to the subscriber.
 */
package common

import android.content.Context
import android.webkit.JavascriptInterface
import bus.RxBus
import event.EventMessage

/**
 * The business pages' bridge (window.android): each call posts its EventMessage, which the web screen
 * acts on (FullScreenWebActivity).
 */
class JsBridge(context: Context) {

    /** 页面要初始化数据（token、用户信息等，经 testH5Func 返回） */
    @JavascriptInterface
    fun initData() = post(EventMessage.INIT_DATA)

    /** 关闭当前页面 */
    @JavascriptInterface
    fun closePage() = post(EventMessage.CLOSE_PAGE)

    /** 退出登录 */
    @JavascriptInterface
    fun logout() = post(EventMessage.LOGOUT)

    /** 扫一扫，type 为码的种类（"1" 条形码，"2" 二维码等），结果经 getScanInfo 返回 */
    @JavascriptInterface
    fun scanCode(type: String?) = post(EventMessage.SCAN_CODE, type)

    /** 音量保护："start" 开始保持音量不为 0，"end" 结束 */
    @JavascriptInterface
    fun setVolume(state: String?) = post(EventMessage.SET_VOLUME, state)

    /** 相册最多可选数量 */
    @JavascriptInterface
    fun setMaxSelectCount(count: String?) = post(EventMessage.MAX_SELECT_COUNT, count)

    /** 打开链接，参数为 WebGetData 的 JSON（url、title、isSpecial、jumpType） */
    @JavascriptInterface
    fun openUrl(json: String?) = post(EventMessage.OPEN_URL, json)

    /** 进入人脸识别，参数为 PostFaceData 的 JSON（jump、cbUrl、isTencent），结果经 getFaceCodeFunc 返回 */
    @JavascriptInterface
    fun faceVerify(json: String?) = post(EventMessage.FACE_DATA, json)

    private fun post(type: String, data: Any? = null) {
        RxBus.getInstance().post(EventMessage(type, data))
    }
}
