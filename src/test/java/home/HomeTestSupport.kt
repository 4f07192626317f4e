/*
 * Keeps every screen a test starts in one shared list so an @After can destroy them all, and
 * grants the camera, audio and storage permissions. It also sends a four-event touch drag to a
 * view, and drives the main looper while polling a condition. start and open feed the list that
 * closeAll empties. waitFor is the only helper that blocks, and it stops at a ten-second
 * wall-clock limit.
 */
package home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** What the home and web tests share besides MineTestBase: screens they close again, permissions, waiting for the app; and a pull on a list (mine tests and the start driver too). */
object HomeTestSupport {

    /**
     * Static for the whole run, so it only empties when closeAll runs.
     */
    private val opened = ArrayList<ActivityController<*>>()

    /** Starts a screen as Android does; [closeAll] destroys it, which ends its event-bus listening. */
    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).also { opened.add(it) }.setup()

    /**
     * Same as start but hands back the activity, for tests that never pause or resume it.
     */
    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T = start(cls, intent).get()

    fun closeAll() {
        // A screen a test already destroyed is skipped rather than destroyed twice.
        opened.forEach { if (!it.get().isDestroyed) it.destroy() }
        opened.clear()
    }

    fun grantAll() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /** A person's pull down on [refresh]: touch, drag and release. */
    fun pull(refresh: View) {
        val t = SystemClock.uptimeMillis()
        // All four events share one down time. y climbs from 10 to 600 at x 100: a 590-pixel drag
        // in two moves before the release.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_MOVE to 600f, MotionEvent.ACTION_UP to 600f))
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0))
    }

    /** Runs the main looper until [done] holds (the server answers on other threads). */
    fun waitFor(done: () -> Boolean) {
        // Wall-clock limit, because the looper is idled by hand while the answers arrive in real
        // time on other threads.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        // Checks once more after the deadline, so a late success still passes and a failure
        // carries the message.
        assertTrue("timed out waiting for the app", done())
    }

}
