/*
 * Every listener set through singleClick, under any alias or through ViewClickUtil, shares
 * lastClicks. The map holds views by weak keys, so a dropped view can be collected without being
 * removed here.
 */
package util

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

private const val CLICK_INTERVAL = 500L
private val lastClicks = WeakHashMap<View, Long>()

/** A click listener that ignores a second tap within half a second, so one tap does one thing. */
fun <T : View> T.singleClick(block: (T) -> Unit) {
    setOnClickListener {
        // elapsedRealtime does not jump when the wall clock is changed.
        val now = SystemClock.elapsedRealtime()
        val last = lastClicks[this]
        // With taps at 1000, 1400 and 1500 ms, the second is dropped and the third passes, since
        // 1500 − 1000 = 500. Only accepted taps move the stored time.
        if (last == null || now - last >= CLICK_INTERVAL) {
            lastClicks[this] = now
            block(this)
        }
    }
}

fun <T : View> T.click(block: (T) -> Unit) = singleClick(block)
fun <T : View> T.clicks(block: (T) -> Unit) = singleClick(block)
fun <T : View> T.onClick(block: (T) -> Unit) = singleClick(block)
fun <T : View> T.onSingleClick(block: (T) -> Unit) = singleClick(block)
fun <T : View> T.throttleClick(block: (T) -> Unit) = singleClick(block)
fun <T : View> T.clickWithDebounce(block: (T) -> Unit) = singleClick(block)
fun <T : View> T.clickWithTrigger(block: (T) -> Unit) = singleClick(block)

/** The same click guard for callers that pass the view. */
object ViewClickUtil {
    fun <T : View> click(view: T, block: (T) -> Unit) = view.singleClick(block)

    fun <T : View> singleClick(view: T, block: (T) -> Unit) = view.singleClick(block)
}
