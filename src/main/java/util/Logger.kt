/*
 * Writes to logcat at debug, info or error level; a null message is logged as the text "null"
 * through toString.
 */
package util

import android.util.Log

/** The app's debug log (logcat), under a tag or the app's own. */
object Logger {
    private const val TAG = "daonerbao"

    @JvmStatic
    fun log(msg: String?) {
        Log.d(TAG, msg.toString())
    }

    @JvmStatic
    fun d(tag: String, msg: String?) {
        Log.d(tag, msg.toString())
    }

    @JvmStatic
    fun debug(tag: String, msg: String?) = d(tag, msg)

    @JvmStatic
    fun info(tag: String, msg: String?) {
        Log.i(tag, msg.toString())
    }

    @JvmStatic
    fun error(tag: String, msg: String?) {
        Log.e(tag, msg.toString())
    }
}
