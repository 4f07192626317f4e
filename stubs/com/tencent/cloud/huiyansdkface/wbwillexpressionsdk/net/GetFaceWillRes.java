/*
 * Stand-in for the face-verify SDK's will resources request (the SDK is closed and not served):
 * sent to the in-process will back end, the reply sealed with enKeyId.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net;

import com.tencent.cloud.huiyansdkface.wehttp2.WeReq;

public final class GetFaceWillRes {
    private GetFaceWillRes() {
    }

    public static WeReq requestExec(String baseUrl, String enKeyId, String primeId, boolean retry,
                                    WeReq.Callback callback) {
        return WeReq.execute(() -> {
            GetMelraTroResResponse response = new GetMelraTroResResponse();
            WillBackend backend = WillBackend.get();
            response.enMsg = backend.seal(backend.willResources(), enKeyId);
            return response;
        }, callback);
    }

    public static class GetMelraTroResResponse extends WillBackend.Response {
    }
}
