/*
 * Exercises the message list and its detail, the machine detail, the merchant query, the scanner
 * and the signature pad against the server that MineTestBase provides. Each test opens a screen
 * through HomeTestSupport and waits for the server's rows. It then drives the screen through
 * views, private fields of the refresh layout read by reflection, or touch and bitmap input made
 * in the test. Finally it checks texts, toasts and started activities; closeAll shuts the screens
 * after every test.
 */
package home

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.PrefKeys
import b1.SignView
import com.gallerel.daonerbao.MyApp
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.ui.activity.FullScreenWebActivity
import com.gallerel.daonerbao.ui.activity.home.MachineDeduDesActivity
import com.gallerel.daonerbao.ui.activity.home.MessageActivity
import com.gallerel.daonerbao.ui.activity.home.MessageDetailActivity
import com.gallerel.daonerbao.ui.activity.home.QueryMerchantNetAct
import com.gallerel.daonerbao.ui.activity.home.ScanCodeActivity
import com.gallerel.daonerbao.ui.activity.home.SignatureActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.huawei.hms.hmsscankit.RemoteView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import crypto.CryptoUtil
import crypto.KeyProvider
import mine.MineTestBase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** J9-J13: the home screens against the server stand-in. */
class HomeScreensTest : MineTestBase() {
    @After
    fun closeScreens() = HomeTestSupport.closeAll()

    /**
     * Without a measure and layout the list has no view holders; the same list is returned for
     * chaining.
     */
    private fun laidOut(list: RecyclerView): RecyclerView = list.apply { measure(0, 0); layout(0, 0, 1080, 2000) }

    @Test
    fun messageIsReadOnTapAndTheShortPageEndsTheList() {
        val a = HomeTestSupport.open(MessageActivity::class.java)
        val list = a.findViewById<RecyclerView>(R.id.rcy_msg)
        HomeTestSupport.waitFor { list.adapter!!.itemCount == 3 }
        assertEquals(View.GONE, a.findViewById<View>(R.id.empty_view).visibility)
        val refresh = a.findViewById<SmartRefreshLayout>(R.id.refresh_msg)
        // Reads the layout's private no-more-data flag by reflection; it is already true after the
        // first page.
        val noMore = SmartRefreshLayout::class.java.getDeclaredField("mFooterNoMoreData").apply { isAccessible = true }
        assertTrue(noMore.getBoolean(refresh)) // 3 < pageSize
        // Calling the private load-more listener directly asks for page 2 without a drag gesture.
        val loadMore = SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener").apply { isAccessible = true }
        (loadMore.get(refresh) as OnLoadMoreListener).onLoadMore(refresh) // page 2 is empty: rows stay
        // 500 ms of main-looper time lets the load-more work run before the count is checked
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        HomeTestSupport.waitFor { list.adapter!!.itemCount == 3 }

        laidOut(list).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.view_bg).performClick()
        val detail = shadowOf(a).nextStartedActivity
        assertEquals(MessageDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("费率优惠活动", detail.getStringExtra("title"))
        // Opening the captured intent for real shows that the detail screen displays the passed
        // title.
        val shown = HomeTestSupport.open(MessageDetailActivity::class.java, detail)
        assertEquals("费率优惠活动", shown.findViewById<TextView>(R.id.tv_top).text.toString())
        assertTrue(shown.findViewById<TextView>(R.id.tv_time).text.startsWith("2024-06-03"))

        // the server keeps it read: a new list shows it so
        val again = HomeTestSupport.open(MessageActivity::class.java)
        val items = again.findViewById<RecyclerView>(R.id.rcy_msg)
        HomeTestSupport.waitFor { items.adapter!!.itemCount == 3 }
        @Suppress("UNCHECKED_CAST")
        val first = (items.adapter as com.drakeet.multitype.MultiTypeAdapter).items[0] as com.gallerel.daonerbao.beans.MessageData
        assertEquals("1", first.isRead)
    }

    @Test
    fun aFailedRefreshLeavesTheMessagesShowingTheEmptyText() {
        val a = HomeTestSupport.open(MessageActivity::class.java)
        HomeTestSupport.waitFor { a.findViewById<RecyclerView>(R.id.rcy_msg).adapter!!.itemCount == 3 }
        // Stopped after the first load, so the pull below fails.
        server.stop()
        val refresh = a.findViewById<SmartRefreshLayout>(R.id.refresh_msg)
        HomeTestSupport.pull(refresh)
        // Passes once the pull has settled back to None and the empty view shows.
        waitUntil { refresh.state == RefreshState.None && a.findViewById<View>(R.id.empty_view).visibility == View.VISIBLE }
    }

    @Test
    fun machineDetailsShowTheTerminalAndAnUnknownOneStaysQuiet() {
        // The snCode extra selects the terminal the screen asks the server for.
        val a = HomeTestSupport.open(MachineDeduDesActivity::class.java, Intent().putExtra("snCode", "SN00000001"))
        HomeTestSupport.waitFor { a.findViewById<TextView>(R.id.tv_id).text.isNotEmpty() }
        assertEquals("89860000000000000001", a.findViewById<TextView>(R.id.tv_id).text.toString())
        assertEquals("860000000000001", a.findViewById<TextView>(R.id.tv_code).text.toString())
        assertEquals(View.GONE, a.findViewById<View>(R.id.tv_des).visibility) // displayFlag "1"

        val none = HomeTestSupport.open(MachineDeduDesActivity::class.java, Intent().putExtra("snCode", "SN-NONE"))
        // Nothing visible changes to wait for, so the test runs due timers, gives the request 300
        // ms of real time, and then runs whatever it posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", none.findViewById<TextView>(R.id.tv_id).text.toString())
        assertNull(ShadowToast.getTextOfLatestToast()) // "custom_query_empty" is not shown
    }

    @Test
    fun merchantQueryShowsStatusesAndOpensTheOrgsPage() {
        // stored as the real-name result screen stores them: encrypted, as the server sends them
        MyApp.prefs().encode(PrefKeys.legalPersonNameKey(), CryptoUtil.encrypt(KeyProvider.publicKey(), "张伟"))
        MyApp.prefs().encode(PrefKeys.legalIdcardNoKey(), CryptoUtil.encrypt(KeyProvider.publicKey(), "110101199001011237"))
        val a = HomeTestSupport.open(QueryMerchantNetAct::class.java)
        val list = a.findViewById<RecyclerView>(R.id.rcy)
        HomeTestSupport.waitFor { list.adapter!!.itemCount == 3 }
        laidOut(list)
        val status = { i: Int -> list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.tv_status).text.toString() }
        // Statuses read by row order 0, 1, 2.
        assertEquals(listOf("已入网", "可入网", "建议营业执照入网"), (0..2).map(status))

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // already in: nothing
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Waits without consuming the intent, which is popped on the next line.
        HomeTestSupport.waitFor { shadowOf(a).peekNextStartedActivity() != null }
        val page = shadowOf(a).nextStartedActivity
        assertEquals(FullScreenWebActivity::class.java.name, page.component!!.className)
        assertEquals("ORG002", page.getStringExtra("org_code"))
        assertEquals("", page.getStringExtra("merchant_code")) // no merchant there yet
        // Empty now, so row 0's tap started nothing and only row 1 launched.
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test
    fun scanReturnsTheCodeInThePicture() {
        val a = HomeTestSupport.open(ScanCodeActivity::class.java, Intent().putExtra("type", "2"))
        // Encodes the text as a 200 by 200 QR bit matrix.
        val matrix = QRCodeWriter().encode("SN00000001", BarcodeFormat.QR_CODE, 200, 200)
        val picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        // Set bits become black pixels and clear bits white, so the bitmap holds the symbol.
        for (x in 0 until 200) for (y in 0 until 200) picture.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        (a.findViewById<FrameLayout>(R.id.rim).getChildAt(0) as RemoteView).scan(picture)
        // A decoded picture sets result code 200 with the text under "code" and finishes the
        // screen.
        assertEquals(200, shadowOf(a).resultCode)
        assertEquals("SN00000001", shadowOf(a).resultIntent.getStringExtra("code"))
        assertTrue(a.isFinishing)
    }

    @Test
    fun signatureSavesOnlyWhatWasDrawn() {
        // Permissions are granted before opening, so no permission request interrupts the pad or
        // the save.
        HomeTestSupport.grantAll()
        val a = HomeTestSupport.open(SignatureActivity::class.java)
        val pad = a.findViewById<FrameLayout>(R.id.fl_view).getChildAt(0) as SignView
        val save = a.findViewById<View>(R.id.bt_save)
        // Saving before any stroke gives the first toast.
        save.performClick()
        assertEquals("请先签名", ShadowToast.getTextOfLatestToast())

        // One stroke from (10, 20) through (60, 20) up at (90, 20), every event stamped with time
        // t.
        val t = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 90f)) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 20f, 0))
        }
        // One second of main-looper time lets any work the touches posted run before saving.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        save.performClick()
        assertEquals("签名成功", ShadowToast.getTextOfLatestToast())

        // bt_cancle clears the pad, and the next save gives the first toast again, so only strokes
        // still on the pad count.
        a.findViewById<View>(R.id.bt_cancle).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        save.performClick()
        assertEquals("请先签名", ShadowToast.getTextOfLatestToast())
    }
}
