/*
 * Drives the main screen end to end. Each test starts MainActivity through HomeTestSupport and
 * lets the delayed update check reach the server. It then works the update panel, the two-page
 * pager with its tab bar, and back presses. Some tests push an UpdateData straight into the
 * screen's viewModel to force a case. Others read the Mine tab's MineFragment out of the fragment
 * manager to use its version row. The @After hook destroys every started screen.
 */
package home

import android.content.Intent
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.CommonTabLayout
import com.gallerel.daonerbao.MainActivity
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.beans.UpdateData
import com.gallerel.daonerbao.ui.fragment.mine.MineFragment
import mine.MineTestBase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** J6 main screen and J7 update, against the server stand-in (its newest version is 2, the app is 1). */
class MainActivityTest : MineTestBase() {
    @After
    fun closeScreens() = HomeTestSupport.closeAll()

    private fun start(): MainActivity = HomeTestSupport.open(MainActivity::class.java)

    /**
     * The update panel; most waits and asserts here key on its visibility.
     */
    private fun panel(a: MainActivity) = a.findViewById<View>(R.id.rl_update)

    /** The update check runs 1 s after start. */
    private fun awaitUpdateCheck(a: MainActivity) {
        // Moves the looper clock 1100 ms, 100 ms past the delay, so the check gets posted; waitFor
        // then covers the network answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        HomeTestSupport.waitFor { panel(a).visibility == View.VISIBLE }
    }

    @Test
    fun tabsSwitchThePagerAndBackTwiceExits() {
        val a = start()
        awaitUpdateCheck(a)
        // The panel is dismissed first, so taps reach the tabs and back presses are not ignored as
        // they are while it shows.
        a.findViewById<ImageView>(R.id.iv_cancel).performClick()
        val pager = a.findViewById<ViewPager>(R.id.main_container)
        assertEquals(2, pager.adapter!!.count)
        // The tab bar's first child holds one view per tab, and index 1 is the second tab.
        val tabs = a.findViewById<CommonTabLayout>(R.id.main_tab).getChildAt(0) as LinearLayout
        tabs.getChildAt(1).performClick()
        assertEquals(1, pager.currentItem)

        a.onBackPressed()
        // One press only warns with a toast, and the process lives on.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertTrue(!ShadowProcess.wasKilled(Process.myPid()))
        a.onBackPressed()
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        // Resets the kill record so later tests do not see this kill.
        ShadowProcess.clearKilledProcesses()
    }

    @Test
    fun newerVersionIsOfferedDownloadedAndInstalled() {
        HomeTestSupport.grantAll()
        val a = start()
        awaitUpdateCheck(a)
        assertEquals("示例应用v2.0.0", a.findViewById<TextView>(R.id.tv_version_main).text.toString())
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.iv_cancel).visibility)
        a.onBackPressed() // ignored while the panel shows
        assertTrue(!ShadowProcess.wasKilled(Process.myPid()) && !a.isFinishing)

        a.findViewById<View>(R.id.bt_update).performClick()
        // The panel hides once the download finishes, and the install request is then the next
        // started activity.
        HomeTestSupport.waitFor { panel(a).visibility == View.GONE }
        val install = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // Reading the package through the intent's Uri proves that a file over 1000 bytes was
        // really written, not just named.
        val apk = a.contentResolver.openInputStream(install.data!!)!!.use { it.readBytes() }
        assertTrue(apk.size > 1000)
    }

    @Test
    fun forcedUpdateHidesCancelAlsoWhenItWaitsForResume() {
        val controller = HomeTestSupport.start(MainActivity::class.java)
        val a = controller.get()
        awaitUpdateCheck(a)
        a.findViewById<ImageView>(R.id.iv_cancel).performClick()
        // Paused before the forced offer arrives, so the panel has to wait for resume.
        controller.pause()
        // The fifth argument is the flag that offer below names forced; "1" here makes the update
        // forced.
        a.viewModel!!.updateData.value =
            UpdateData("http://127.0.0.1/files/a.apk", "android", "3", 3, "1", "3.0.0", "1", "1", "", "必须更新")
        // Still hidden while paused. Only resume shows it, and then without the cancel button.
        assertEquals(View.GONE, panel(a).visibility)
        controller.resume()
        assertEquals(View.VISIBLE, panel(a).visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.iv_cancel).visibility)
    }

    @Test
    fun aFailedDownloadLeavesTheButtonsToTryAgain() {
        HomeTestSupport.grantAll()
        val a = start()
        awaitUpdateCheck(a)
        fun offer(forced: String) {
            a.viewModel!!.updateData.value = // a package on a host that does not answer
                UpdateData("http://127.0.0.1:1/files/a.apk", "android", "3", 3, forced, "3.0.0", "1", "1", "", "新版本")
        }
        var downloadsEnded = 0
        // Every value on downloadProgress counts as one ended download, so each failed attempt
        // raises the count by one.
        a.viewModel!!.downloadProgress.observeForever { downloadsEnded++ }
        // Not forced, so the failed download closes the panel.
        offer("0")
        a.findViewById<View>(R.id.bt_update).performClick()
        HomeTestSupport.waitFor { downloadsEnded == 1 }
        assertEquals(View.GONE, panel(a).visibility)
        val mine = a.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        mine.requireView().findViewById<View>(R.id.view_version).performClick() // checked again
        // The recheck brings the server's offer back with both buttons, leaving the user a way to
        // try again.
        HomeTestSupport.waitFor { panel(a).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.bt_update).visibility)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.iv_cancel).visibility)

        // Forced, so after the failure the panel and its update button stay for another try.
        offer("1")
        a.findViewById<View>(R.id.bt_update).performClick()
        HomeTestSupport.waitFor { downloadsEnded == 2 }
        assertEquals(View.VISIBLE, panel(a).visibility)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.bt_update).visibility)
    }

    @Test
    fun versionRowCheckSaysLatestWhenNotNewer() {
        val a = start()
        // With the installed version code raised to 2, the server's newest is no longer newer, so
        // the check ends in a toast and shows no panel.
        shadowOf(a.packageManager).getInternalMutablePackageInfo(a.packageName).versionCode = 2
        val mine = a.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        mine.requireView().findViewById<View>(R.id.view_version).performClick() // the Mine tab's version row
        HomeTestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "当前已是最新版本" }
        assertEquals(View.GONE, panel(a).visibility)
    }
}
