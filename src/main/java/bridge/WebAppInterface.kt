package bridge

import android.content.Context
import android.webkit.JavascriptInterface
import bus.RxBus
import event.EventMessage

/**
 * The face check page's bridge (window.webViewApp and window.android): each call posts its
 * EventMessage, which FaceCheckWebActivity acts on.
 */
class WebAppInterface(context: Context) {

    /** 关闭人脸页 */
    @JavascriptInterface
    fun finishPage() = post(EventMessage.TYPE_FINISH)

    /** 返回上一页（没有上一页则关闭） */
    @JavascriptInterface
    fun goBack() = post(EventMessage.TYPE_BACK)

    /** 用系统浏览器打开链接 */
    @JavascriptInterface
    fun openUrl(url: String?) = post(EventMessage.TYPE_OPEN_URL, url ?: "")

    private fun post(type: String, data: Any? = null) {
        RxBus.getInstance().post(EventMessage(type, data))
    }
}
