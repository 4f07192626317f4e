/*
 * Covers the settings screens: logging out clears the token and goes to login, a forced update
 * whose download fails leaves the update button on the About page, and an account cancellation is
 * applied for with the SMS code and then revoked. Buttons live in the top fragment of
 * SettingActivity, and confirmations go through its TDialog.
 */
package mine

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.EditText
import api.PrefKeys
import com.gallerel.daonerbao.MyApp
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.beans.UpdateData
import com.gallerel.daonerbao.ui.activity.mine.AboutAppActivity
import com.gallerel.daonerbao.ui.activity.mine.CancellationResultAct
import com.gallerel.daonerbao.ui.activity.mine.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SettingsTest : MineTestBase() {

    @Test
    fun settingsShowTheCloudPayGroupAndLogOut() {
        val settings = launch(SettingActivity::class.java)
        // The cloud-pay group becomes visible only after the server's data has arrived.
        waitUntil { settings.view<View>(R.id.group_cloud_pay).visibility == View.VISIBLE }

        top(settings).tap(R.id.bt_exit)
        // Logging out needs the confirmation dialog's OK.
        dialog(settings).tap(R.id.tv_ok)
        waitUntil { shadowOf(settings).peekNextStartedActivity() != null }
        assertEquals("com.gallerel.daonerbao.ui.activity.LoginActivity", shadowOf(settings).nextStartedActivity.component!!.className)
        // Logging out leaves no token in prefs.
        assertNull(MyApp.prefs().getString(PrefKeys.tokenKey()))
    }

    @Test
    fun aFailedForcedDownloadOnTheAboutPageLeavesItsUpdateButton() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val about = launch(AboutAppActivity::class.java)
        var downloadsEnded = 0
        // Counts every value downloadProgress posts; the wait below takes the first one as the end
        // of the failed download.
        about.viewModel!!.downloadProgress.observeForever { downloadsEnded++ }
        about.viewModel!!.updateData.value = // a package on a host that does not answer
            UpdateData("http://127.0.0.1:1/files/a.apk", "android", "3", 3, "1", "3.0.0", "1", "1", "", "必须更新")
        about.tap(R.id.bt_update)
        waitUntil { downloadsEnded == 1 }
        // After the failure the update row and its button are still visible, so the person can try
        // again.
        assertEquals(View.VISIBLE, about.view<View>(R.id.rl_update).visibility)
        assertEquals(View.VISIBLE, about.view<View>(R.id.bt_update).visibility)
    }

    @Test
    fun cancellationIsAppliedForWithTheSmsCodeAndRevoked() {
        val settings = launch(SettingActivity::class.java)
        top(settings).tap(R.id.bg_cancellation)
        waitUntil { top(settings).findViewById<View>(R.id.tv_next) != null }
        // Step one shows the logged-in phone inside its text.
        assertEquals("将账号${phone}注销", top(settings).text(R.id.tv_phone))
        top(settings).tap(R.id.tv_next)
        waitUntil { top(settings).findViewById<View>(R.id.tv_send_code) != null }
        val step2 = top(settings)

        // Tapping OK with no code entered only shows a toast.
        step2.tap(R.id.tv_ok)
        assertEquals("请先输入验证码", toast())

        step2.tap(R.id.tv_send_code)
        // The server keeps the last code it sent to each phone, so the test can type it in like a
        // person reading the SMS.
        waitUntil { server.smsCode(phone) != null }
        step2.findViewById<EditText>(R.id.et_code).setText(server.smsCode(phone))
        step2.tap(R.id.tv_ok)
        dialog(settings).tap(R.id.tv_ok)
        waitUntil { shadowOf(settings).peekNextStartedActivity() != null }
        val started = shadowOf(settings).nextStartedActivity
        assertEquals(CancellationResultAct::class.java.name, started.component!!.className)
        // SettingActivity finishes itself when it opens the result screen.
        assertTrue(settings.isFinishing)

        val result = launch(CancellationResultAct::class.java, started)
        // Revoking finishes the result screen with a success toast.
        top(result).tap(R.id.bt_cancel)
        waitUntil { result.isFinishing }
        assertEquals("撤销成功", toast())
    }
}
