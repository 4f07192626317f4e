/*
 * Stand-in for the face-verify SDK's ASR request (the SDK is closed and not served): sent to the
 * in-process will back end, whose recognition is a plain stand-in; the reply sealed with key.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net;

import com.tencent.cloud.huiyansdkface.wehttp2.WeReq;

public final class GetWillAsr {
    private GetWillAsr() {
    }

    public static WeReq requestExec(String baseUrl, String key, String enKey, boolean retry, int type, String data,
                                    String id, int retryCount, WeReq.Callback callback) {
        return WeReq.execute(() -> {
            GetMelraTroAsrResponse response = new GetMelraTroAsrResponse();
            WillBackend backend = WillBackend.get();
            response.enMsg = backend.seal(backend.asr(data, id, retryCount), key);
            return response;
        }, callback);
    }

    public static class GetMelraTroAsrResponse extends WillBackend.Response {
    }
}
