/*
 * Stand-in for the face-verify SDK's HTTP request (the SDK is closed and not served). One request:
 * its call runs on a background thread and the outcome comes to the callback on the main thread,
 * unless the request was cancelled. An IOException from the call is a network failure.
 */
package com.tencent.cloud.huiyansdkface.wehttp2;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WeReq {
    private static final ExecutorService NETWORK = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "wehttp");
        thread.setDaemon(true);
        return thread;
    });

    private volatile boolean canceled;

    public void cancel() {
        canceled = true;
    }

    /**
     * Runs the call and reports it to the callback.
     */
    public static WeReq execute(final Callable<Object> call, final Callback callback) {
        final WeReq req = new WeReq();
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (!req.canceled) {
                callback.onStart(req);
            }
        });
        NETWORK.execute(() -> {
            Runnable outcome;
            try {
                Object response = call.call();
                outcome = () -> callback.onSuccess(req, response);
            } catch (IOException e) {
                outcome = () -> callback.onFailed(req, ErrType.NETWORK, 0, e.getMessage(), e);
            } catch (Exception e) {
                outcome = () -> callback.onFailed(req, ErrType.LOCAL, 0, e.toString(), null);
            }
            final Runnable deliver = outcome;
            main.post(() -> {
                if (!req.canceled) {
                    deliver.run();
                    callback.onFinish();
                }
            });
        });
        return req;
    }

    public enum ErrType {
        NETWORK, LOCAL
    }

    public interface Callback {
        void onStart(WeReq req);

        void onSuccess(WeReq req, Object response);

        void onFailed(WeReq req, ErrType errType, int httpCode, String msg, IOException exp);

        void onFinish();
    }
}
