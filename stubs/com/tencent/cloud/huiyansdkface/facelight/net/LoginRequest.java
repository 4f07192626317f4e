/*
 * Stand-in for the face-verify SDK's will login request (the SDK is closed and not served): sent
 * to the in-process will back end, the reply sealed with enKeyId.
 */
package com.tencent.cloud.huiyansdkface.facelight.net;

import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.WillBackend;
import com.tencent.cloud.huiyansdkface.wehttp2.WeReq;

public final class LoginRequest {
    private LoginRequest() {
    }

    public static WeReq requestExec(String baseUrl, String path, long timeOut, String enKeyId, String primeId,
                                    WeReq.Callback callback) {
        return WeReq.execute(() -> {
            LoginResponse response = new LoginResponse();
            response.enMsg = WillBackend.get().answerLogin(path, enKeyId);
            return response;
        }, callback);
    }

    public static class LoginResponse extends WillBackend.Response {
        public String debugMsg;
    }
}
