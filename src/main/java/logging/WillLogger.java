/*
 * Passes straight through to android.util.Log; the long names only delegate to the short ones, so
 * each level has one place that writes.
 */
package logging;

import android.util.Log;

/**
 * The will plug-in's log, written to logcat. The short and the long names are the same calls.
 */
public final class WillLogger {
    private WillLogger() {
    }

    public static void d(String tag, String msg) {
        // String.valueOf logs a null msg as "null" instead of handing null to Log, which would
        // throw.
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        w(tag, msg);
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }
}
