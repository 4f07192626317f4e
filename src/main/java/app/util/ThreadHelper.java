package app.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main thread. The three names are the same call.
 */
public final class ThreadHelper {
    private ThreadHelper() {
    }

    public static void runOnUiThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static void runOnUi(Runnable task) {
        runOnUiThread(task);
    }

    public static void post(Runnable task) {
        runOnUiThread(task);
    }
}
