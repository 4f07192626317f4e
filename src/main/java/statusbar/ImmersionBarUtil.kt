package statusbar

import android.app.Activity
import android.graphics.Color
import android.view.View

/** Lays the activity out under a transparent status bar with dark status-bar text. */
object ImmersionBarUtil {
    fun init(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
