/*
 * Opens the web screens on the server's pages and checks what their web-view clients and script
 * bridges lead to: started intents, results, finishing and evaluated scripts. ShadowWebView runs
 * no page; it only records the last loaded URL and the last evaluated script, so each test calls
 * the bridge objects and client callbacks directly. Login comes from MineTestBase, which is why
 * the token and the user id appear in URLs. HomeTestSupport grants all permissions before each
 * test and closes the screens after it.
 */
package web

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import api.PrefKeys
import bridge.WebAppInterface
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.ui.activity.CommonWebviewActivity
import com.gallerel.daonerbao.ui.activity.FaceCheckWebActivity
import com.gallerel.daonerbao.ui.activity.FullScreenWebActivity
import com.gallerel.daonerbao.ui.activity.KeFuWebNewActivity
import com.gallerel.daonerbao.ui.activity.home.ScanCodeActivity
import common.JsBridge
import home.HomeTestSupport
import mine.MineTestBase
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView

/** W1-W4: the web screens load their pages, and a page's bridge calls end in what the screen does. */
class WebScreensTest : MineTestBase() {
    @Before
    fun grant() = HomeTestSupport.grantAll()

    @After
    fun closeScreens() = HomeTestSupport.closeAll()

    /**
     * Most screens use R.id.web_view; CommonWebviewActivity uses R.id.webview.
     */
    private fun web(a: Activity, id: Int = R.id.web_view) = shadowOf(a.findViewById<WebView>(id))

    @Test
    fun plainPageGetsTheLoginAndHandsAppLinksToTheSystem() {
        val url = server.url + "h5/privacy.html"
        val a = HomeTestSupport.open(CommonWebviewActivity::class.java,
            Intent().putExtra("url", url).putExtra("title", "隐私政策"))
        val page = web(a, R.id.webview)
        // The plain page gets the login token and the user id 1001 appended to its URL as query
        // parameters.
        assertTrue(page.lastLoadedUrl.startsWith("$url?token="))
        assertTrue(page.lastLoadedUrl.endsWith("&uId=1001"))
        // A tel: link is handed to the system as an intent carrying that URI.
        page.webViewClient.shouldOverrideUrlLoading(a.findViewById(R.id.webview), "tel:4008881234")
        assertEquals(Uri.parse("tel:4008881234"), shadowOf(a).nextStartedActivity.data)
    }

    @Test
    fun businessPageBridgeCallsAreCarriedOut() {
        val a = HomeTestSupport.open(FullScreenWebActivity::class.java,
            Intent().putExtra("org_code", "ORG001").putExtra("merchant_code", "M0001").putExtra("show_type", "1"))
        val page = web(a)
        assertTrue(page.lastLoadedUrl.contains("&userId=1001&nativeSource=Android"))
        // The page's bridge is registered under the name "android".
        val bridge = page.getJavascriptInterface("android") as JsBridge

        // initData calls the page's testH5Func with the org and merchant codes from the intent.
        bridge.initData()
        assertTrue(page.lastEvaluatedJavascript.startsWith("javascript:testH5Func("))
        assertTrue(page.lastEvaluatedJavascript.contains("ORG001"))
        assertTrue(page.lastEvaluatedJavascript.contains("M0001")) // J11: the merchant code reaches the page

        bridge.scanCode("2")
        val scan = shadowOf(a).nextStartedActivityForResult
        assertEquals(ScanCodeActivity::class.java.name, scan.intent.component!!.className)
        // The scanner's result code 200 with "code" is passed to getScanInfo as a quoted string.
        shadowOf(a).receiveResult(scan.intent, 200, Intent().putExtra("code", "SN00000001"))
        assertEquals("javascript:getScanInfo(\"SN00000001\")", page.lastEvaluatedJavascript)

        // cbUrl from the JSON becomes the face screen's "back_url" extra.
        bridge.faceVerify("""{"jump":"${server.url}h5/face.html","cbUrl":"${server.url}done","isTencent":"1"}""")
        val face = shadowOf(a).nextStartedActivityForResult
        assertEquals("${server.url}done", face.intent.getStringExtra("back_url"))
        shadowOf(a).receiveResult(face.intent, 200, Intent().putExtra("code", "${server.url}done?ok=1"))
        assertTrue(page.lastEvaluatedJavascript.startsWith("javascript:getFaceCodeFunc("))

        // closePage ends the screen with result code 200.
        bridge.closePage()
        assertEquals(200, shadowOf(a).resultCode)
        assertTrue(a.isFinishing)
    }

    @Test
    fun openUrlGoesWhereIsSpecialSays() {
        val a = HomeTestSupport.open(FullScreenWebActivity::class.java, Intent().putExtra("url", server.url + "h5/a.html"))
        val bridge = web(a).getJavascriptInterface("android") as JsBridge
        // Each call takes the intent the bridge started, so the next call sees only its own.
        fun open(special: String): Intent {
            bridge.openUrl("""{"url":"${server.url}h5/b.html","title":"B","isSpecial":"$special","jumpType":"0"}""")
            return shadowOf(a).nextStartedActivity
        }
        // isSpecial "1" opens the customer-service screen, "2" FullScreenWebActivity with deal_url
        // true, "3" a screen with deal_url false (the default of true catches a missing extra),
        // and "0" an ACTION_VIEW of the URL.
        assertEquals(KeFuWebNewActivity::class.java.name, open("1").component!!.className)
        open("2").let { assertTrue(it.getBooleanExtra("deal_url", false) && it.component!!.className == FullScreenWebActivity::class.java.name) }
        assertTrue(!open("3").getBooleanExtra("deal_url", true))
        open("0").let { assertEquals(Intent.ACTION_VIEW, it.action); assertEquals("${server.url}h5/b.html", it.dataString) }
    }

    @Test
    fun facePageEndsAtTheBackUrlAndRecordsForTheFileChooser() {
        val back = server.url + "done"
        val a = HomeTestSupport.open(FaceCheckWebActivity::class.java,
            Intent().putExtra("url", server.url + "h5/face.html").putExtra("back_url", back))
        val page = web(a)
        assertEquals(server.url + "h5/face.html", page.lastLoadedUrl)

        // the page asks for a video: the front camera records (request 17) and the file goes back to it
        var handed: Array<Uri>? = null
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("video/*")
            override fun isCaptureEnabled() = true
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent()
        }
        // A chooser for video with capture enabled starts ACTION_VIDEO_CAPTURE under request code
        // 17, and the returned URI reaches the page's callback as a one-element array.
        page.webChromeClient.onShowFileChooser(a.findViewById(R.id.web_view), ValueCallback { handed = it }, params)
        val record = shadowOf(a).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, record.intent.action)
        assertEquals(17, record.requestCode)
        val video = Uri.parse("content://media/external/video/1")
        shadowOf(a).receiveResult(record.intent, Activity.RESULT_OK, Intent().setData(video))
        assertEquals(video, handed!!.single())

        // Another page on the same server loads without closing the screen.
        page.webViewClient.shouldOverrideUrlLoading(a.findViewById(R.id.web_view), server.url + "h5/step2.html")
        assertTrue(!a.isFinishing)
        // A URL beginning with the back URL, here with a query, ends the screen with result 200
        // and the full URL in "code".
        page.webViewClient.shouldOverrideUrlLoading(a.findViewById(R.id.web_view), "$back?orderNo=1")
        assertEquals(200, shadowOf(a).resultCode)
        assertEquals("$back?orderNo=1", shadowOf(a).resultIntent.getStringExtra("code"))
        assertTrue(a.isFinishing)
    }

    @Test
    fun faceBridgeBackClosesThePageWithNothingToGoBackTo() {
        val a = HomeTestSupport.open(FaceCheckWebActivity::class.java,
            Intent().putExtra("url", server.url + "h5/face.html").putExtra("back_url", server.url + "done"))
        (web(a).getJavascriptInterface("webViewApp") as WebAppInterface).goBack()
        assertTrue(a.isFinishing)
    }

    @Test
    fun serviceBridgeClosesTheServicePageOpenedFromABusinessPage() {
        val business = HomeTestSupport.open(FullScreenWebActivity::class.java, Intent().putExtra("url", server.url + "h5/a.html"))
        (web(business).getJavascriptInterface("android") as JsBridge)
            .openUrl("""{"url":"${server.url}h5/kefu.html","title":"客服","isSpecial":"1","jumpType":"0"}""")
        val service = HomeTestSupport.open(KeFuWebNewActivity::class.java, shadowOf(business).nextStartedActivity)
        assertEquals(server.url + "h5/kefu.html", web(service).lastLoadedUrl)
        (web(service).getJavascriptInterface("android") as JsBridge).closePage()
        // Only the service screen finishes; the business page that opened it stays.
        assertTrue(service.isFinishing)
        assertTrue(!business.isFinishing)
    }

    @Test
    fun businessPageEncodesWhatItPutsInItsUrl() {
        // The '&' checks encoding: left raw, it would split the query and remark would read only
        // "押金". The remark is cleared right after opening so later tests see it empty.
        PrefKeys.setRemark("押金&服务费") // the home page's grid item's remark, as it keeps it for the business page
        val a = HomeTestSupport.open(FullScreenWebActivity::class.java, Intent().putExtra("url", server.url + "h5/a.html"))
        PrefKeys.setRemark("")
        assertEquals("押金&服务费", Uri.parse(web(a).lastLoadedUrl).getQueryParameter("remark"))
    }

    @Test
    fun linksToOtherSitesGoToTheSystemAndTheFacePageWithoutABackUrlStays() {
        val other = "https://pay.example.com/page.html"
        val face = HomeTestSupport.open(FaceCheckWebActivity::class.java, Intent().putExtra("url", server.url + "h5/face.html"))
        val business = HomeTestSupport.open(FullScreenWebActivity::class.java, Intent().putExtra("url", server.url + "h5/a.html"))
        val service = HomeTestSupport.open(KeFuWebNewActivity::class.java, Intent().putExtra("url", server.url + "h5/kefu.html"))
        // For each screen, a page on the same server loads inside it, while a link to another site
        // keeps the current page and goes to the system as an intent. The face screen here has no
        // back URL and stays open.
        for (a in listOf(face, business, service)) {
            val page = web(a)
            assertTrue(page.webViewClient.shouldOverrideUrlLoading(a.findViewById(R.id.web_view), server.url + "h5/step2.html"))
            assertEquals(server.url + "h5/step2.html", page.lastLoadedUrl)
            assertTrue(!a.isFinishing)
            assertTrue(page.webViewClient.shouldOverrideUrlLoading(a.findViewById(R.id.web_view), other))
            assertEquals(server.url + "h5/step2.html", page.lastLoadedUrl)
            assertEquals(Uri.parse(other), shadowOf(a).nextStartedActivity.data)
        }
    }

    @Test
    fun appLinksWithNoAppToOpenThemLeaveThePagesOpen() {
        // With checkActivities on, starting an intent that no activity resolves throws, so each
        // screen must stay open after a weixin: link.
        shadowOf(app).checkActivities(true)
        val plain = HomeTestSupport.open(CommonWebviewActivity::class.java, Intent().putExtra("url", server.url + "h5/privacy.html"))
        val business = HomeTestSupport.open(FullScreenWebActivity::class.java, Intent().putExtra("url", server.url + "h5/a.html"))
        val face = HomeTestSupport.open(FaceCheckWebActivity::class.java,
            Intent().putExtra("url", server.url + "h5/face.html").putExtra("back_url", server.url + "done"))
        for ((a, id) in listOf(plain to R.id.webview, business to R.id.web_view, face to R.id.web_view)) {
            assertTrue(web(a, id).webViewClient.shouldOverrideUrlLoading(a.findViewById(id), "weixin://dl/scan"))
            assertTrue(!a.isFinishing)
        }
    }

    /** A page's request for [resources] on [a]'s web view; what it was granted, or null once denied. */
    private fun ask(a: Activity, vararg resources: String): () -> Array<String>? {
        // An empty array means no answer yet, the granted resources mean a grant, and null means a
        // denial. The returned function reads the value at the time it is called.
        var granted: Array<String>? = emptyArray()
        web(a).webChromeClient.onPermissionRequest(object : PermissionRequest() {
            override fun getOrigin() = Uri.parse(server.url)
            override fun getResources(): Array<String> = arrayOf(*resources)
            override fun grant(r: Array<String>) { granted = r }
            override fun deny() { granted = null }
        })
        return { granted }
    }

    @Test
    fun pagesGetTheMicrophoneOnlyAfterItsPermissionAndNothingElse() {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        for (a in listOf(
            HomeTestSupport.open(FaceCheckWebActivity::class.java, Intent().putExtra("url", server.url + "h5/face.html")),
            HomeTestSupport.open(FullScreenWebActivity::class.java, Intent().putExtra("url", server.url + "h5/a.html"))
        )) {
            // Protected media is denied at once, even though every other permission was granted
            // before the test.
            assertNull(ask(a, PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID)())
            val microphone = ask(a, PermissionRequest.RESOURCE_AUDIO_CAPTURE)
            assertArrayEquals(emptyArray<String>(), microphone()) // waits for the person's answer
            val asked = shadowOf(a).lastRequestedPermission
            // Answers the app's RECORD_AUDIO request with a denial, after which the page's pending
            // request is denied too.
            a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
            assertNull(microphone())
        }
    }

    @Test
    fun savingAPictureThatIsNotAnImageSaysItFailed() {
        ShadowBitmapFactory.setAllowInvalidImageData(false) // as on a device: what is no picture decodes to none
        val a = HomeTestSupport.open(FullScreenWebActivity::class.java, Intent().putExtra("url", server.url + "h5/a.html"))
        val view = a.findViewById<WebView>(R.id.web_view)
        // An HTML page and a data URI; saving either one must end in the failure toast.
        for (picture in listOf(server.url + "h5/privacy.html", "data:image/svg+xml;base64,PHN2Zy8+")) {
            // Cleared each round, so toast() shows only this round's toast.
            ShadowToast.reset()
            shadowOf(view).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, picture))
            // The hit test makes the long press land on a picture, which brings up the save
            // dialog.
            shadowOf(view).onLongClickListener.onLongClick(view) // a long press on the picture
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // Saving runs off the main thread, so the toast is waited for.
            waitUntil { toast() != null }
            assertEquals("保存失败", toast())
        }
    }
}
