/*
 * Covers the first screen's two paths. Without a stored agreement it shows the terms dialog: its
 * links open the web screen, OK saves the agreement and opens login, and cancel closes the app
 * with nothing saved. With the agreement stored it waits about two seconds, then opens login, or
 * the main screen when a token is stored.
 */
package com.gallerel.daonerbao

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import api.PrefKeys
import com.gallerel.mybase.tdialog.TDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SpalashActivityTest {

    private fun launch() = Robolectric.buildActivity(SpalashActivity::class.java).setup()

    private fun nextStarted(activity: SpalashActivity) = shadowOf(activity).nextStartedActivity?.component?.className

    private fun termsDialog(activity: SpalashActivity): TDialog {
        // Idling runs posted work first, so a dialog shown from a post is attached before the
        // lookup; single() fails unless exactly one TDialog is there.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<TDialog>().single()
    }

    @Test
    fun firstLaunchShowsTermsWithBothLinksAndAgreeOpensLogin() {
        val activity = launch().get()
        val view = termsDialog(activity).requireView()
        val hint = view.findViewById<TextView>(R.id.tv_hint).text as Spanned
        val links = hint.getSpans(0, hint.length, ClickableSpan::class.java).map { hint.substring(hint.getSpanStart(it), hint.getSpanEnd(it)) }
        assertEquals(setOf("《服务协议》", "《隐私政策》"), links.toSet())
        // Only the first link is clicked, and which of the two comes first is not checked.
        hint.getSpans(0, hint.length, ClickableSpan::class.java)[0].onClick(view)
        assertEquals("com.gallerel.daonerbao.ui.activity.CommonWebviewActivity", nextStarted(activity))

        view.findViewById<android.view.View>(R.id.bt_ok).performClick()
        assertTrue(MyApp.prefs().getBoolean(PrefKeys.agreementKey(), false))
        assertEquals("com.gallerel.daonerbao.ui.activity.LoginActivity", nextStarted(activity))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun declineEndsTheAppAndSavesNothing() {
        val activity = launch().get()
        termsDialog(activity).requireView().findViewById<android.view.View>(R.id.tv_cancle).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(false, MyApp.prefs().getBoolean(PrefKeys.agreementKey(), false))
        assertEquals(null, nextStarted(activity))
    }

    @Test
    fun laterLaunchWaitsTwoSecondsThenRoutesByStoredToken() {
        MyApp.prefs().putBoolean(PrefKeys.agreementKey(), true)
        var activity = launch().get()
        // Nothing has started at 1900 ms and login has started by 2100 ms, so the route is taken
        // between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertEquals(null, nextStarted(activity))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals("com.gallerel.daonerbao.ui.activity.LoginActivity", nextStarted(activity))

        // A stored token sends the next launch to the main screen instead.
        MyApp.prefs().encode(PrefKeys.tokenKey(), "t1")
        activity = launch().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("com.gallerel.daonerbao.MainActivity", nextStarted(activity))
        assertTrue(activity.isFinishing)
    }
}
