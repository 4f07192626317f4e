/*
 * Sets window flags for the app's bar styles. The init-style names all run init, and
 * initFullScreen runs applyFullScreen, so each look has one implementation. init replaces the
 * whole systemUiVisibility value, while initNavigationBar ORs its flag onto the current value.
 */
package statusbar

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

/** Status and navigation bar looks of the screens. */
object ImmersionBarUtil {
    /** Lays the activity out under a transparent status bar with dark status-bar text. */
    fun init(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
        // Assigning rather than OR-ing clears earlier flags, including the light navigation bar,
        // so init must run before initNavigationBar.
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    fun initStatusBar(activity: Activity) = init(activity)
    fun transparentStatusBar(activity: Activity) = init(activity)
    fun applyImmersive(activity: Activity) = init(activity)
    fun setImmersive(activity: Activity) = init(activity)

    /** Keeps the content below the status bar (it gets the bar's height as top padding). */
    fun fitStatusBar(activity: Activity) {
        // The first child of android.R.id.content is the screen's root view; if it is missing,
        // nothing happens. requestApplyInsets makes the new fitsSystemWindows take effect without
        // waiting for the next inset pass.
        activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.apply {
            fitsSystemWindows = true
            requestApplyInsets()
        }
    }

    /** Hides the status bar. */
    fun applyFullScreen(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    fun initFullScreen(activity: Activity) = applyFullScreen(activity)

    /** The navigation bar is drawn by the window (its colour is the screen's) with dark buttons. */
    fun initNavigationBar(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.decorView.systemUiVisibility =
            activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
    }

    /** The device's id (ANDROID_ID), sent to the web pages. */
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
