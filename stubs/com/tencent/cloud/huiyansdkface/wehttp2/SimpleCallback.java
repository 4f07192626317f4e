/*
 * Stand-in for the face-verify SDK's request callback that needs only the outcome (the SDK is
 * closed and not served).
 */
package com.tencent.cloud.huiyansdkface.wehttp2;

public abstract class SimpleCallback implements WeReq.Callback {
    @Override
    public void onStart(WeReq req) {
    }

    @Override
    public void onFinish() {
    }
}
