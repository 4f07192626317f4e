/*
 * Tests the Mine tab by hosting a MineFragment alone in a SupportActivity. It covers the profile
 * texts and the hotline dialog with its dial intent, plus repeated pull-to-refresh reloads. It
 * also covers the cancellation row, which opens the form until a cancellation has gone through and
 * the result screen afterwards.
 */
package mine

import android.Manifest
import android.content.Intent
import android.widget.TextView
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.model.mine.CancellationTwoModel
import com.gallerel.daonerbao.ui.activity.mine.CancellationAct
import com.gallerel.daonerbao.ui.activity.mine.CancellationResultAct
import com.gallerel.daonerbao.ui.fragment.mine.MineFragment
import com.gallerel.daonerbao.viewmodel.mine.CancellationTwoVM
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.weikaiyun.fragmentation.SupportActivity
import home.HomeTestSupport
import api.PrefKeys
import com.gallerel.daonerbao.MyApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class MineTabTest : MineTestBase() {

    /** The Mine tab as the main screen holds it. */
    private fun mineTab(): SupportActivity {
        // A bare host with the fragment loaded into the content view, rather than the full main
        // screen.
        val host = Robolectric.buildActivity(SupportActivity::class.java).setup().get()
        host.loadFragment(android.R.id.content, MineFragment())
        return host
    }

    @Test
    fun mineTabShowsTheProfileAndDialsTheHotline() {
        val host = mineTab()
        waitUntil { host.text(R.id.tv_name) == phone }
        assertEquals("用户编号：1001", host.text(R.id.tv_phone))

        // Granted before the hotline row is tapped.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        host.tap(R.id.view_kf)
        val dialog = dialog(host)
        assertEquals("400-888-1234", dialog.text(R.id.tv_phone))
        dialog.tap(R.id.tv_ok)
        waitUntil { shadowOf(host).peekNextStartedActivity() != null }
        val dial = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dialled number is the hotline with its dashes removed.
        assertEquals("tel:4008881234", dial.dataString)
    }

    @Test
    fun eachPullReloadsTheProfile() {
        val host = mineTab()
        waitUntil { host.text(R.id.tv_name) == phone }
        val refresh = host.view<SmartRefreshLayout>(R.id.refresh_mine)
        repeat(2) {
            // Cleared first, so only a real reload can set the name back.
            host.view<TextView>(R.id.tv_name).text = ""
            HomeTestSupport.pull(refresh)
            // Also waiting for the idle state lets each pull finish before the next one starts.
            waitUntil { host.text(R.id.tv_name) == phone && refresh.state == RefreshState.None }
        }
    }

    @Test
    fun cancellationRowOpensTheFormUntilSubmittedThenTheResult() {
        val host = mineTab()
        host.tap(R.id.view_cancel)
        waitUntil { shadowOf(host).peekNextStartedActivity() != null }
        val form = shadowOf(host).nextStartedActivity
        assertEquals(CancellationAct::class.java.name, form.component!!.className)
        // The form's extras carry the hotline digits and the notice text that the Mine tab loaded.
        assertEquals("4008881234", form.getStringExtra("phone"))
        assertEquals("申请注销前，请确认账户内无未完成的交易、无未结清的款项。", form.getStringExtra("info2"))

        // Cancels through the view model directly, using the stored token and the code the server
        // issued, so the row then sees a cancelled account.
        val vm = CancellationTwoVM(CancellationTwoModel())
        vm.sendCode()
        waitUntil { server.smsCode(phone) != null }
        vm.cancellation(MyApp.prefs().getString(PrefKeys.tokenKey())!!, server.smsCode(phone)!!)
        waitUntil { vm.cancelled.value == true }

        host.tap(R.id.view_cancel)
        waitUntil { shadowOf(host).peekNextStartedActivity() != null }
        // After cancellation, the same row opens the result screen instead of the form.
        assertEquals(CancellationResultAct::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
