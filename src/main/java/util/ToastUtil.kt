/*
 * Shows short toasts on the application context from MyApp.context(), so no activity is needed.
 * showCustom inflates the caller's layout and puts the message into its first text view. The
 * showToast names, the top-level one included, all end in show.
 */
package util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.gallerel.daonerbao.MyApp

/** Short toasts over whatever screen is open. */
object ToastUtil {
    fun show(msg: String?) {
        Toast.makeText(MyApp.context(), msg.orEmpty(), Toast.LENGTH_SHORT).show()
    }

    fun showToast(msg: String?) = show(msg)

    /** A toast drawn with [layoutId]; [msg] goes into the layout's text view. */
    fun showCustom(layoutId: Int, msg: String?) {
        val view = LayoutInflater.from(MyApp.context()).inflate(layoutId, null)
        firstTextView(view)?.text = msg.orEmpty()
        @Suppress("DEPRECATION")
        Toast(MyApp.context()).apply {
            duration = Toast.LENGTH_SHORT
            this.view = view
        }.show()
    }

    fun showCustomToast(layoutId: Int, msg: String?) = showCustom(layoutId, msg)

    /**
     * Searches depth-first in child order. It returns null when the layout has no TextView, and
     * the toast then shows the layout without the message.
     */
    private fun firstTextView(view: View): TextView? {
        if (view is TextView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) firstTextView(view.getChildAt(i))?.let { return it }
        }
        return null
    }
}

fun showToast(msg: String?) = ToastUtil.show(msg)
