/*
 * Stand-in for the face-verify SDK's will video upload request (the SDK is closed and not
 * served): sent to the in-process will back end, the reply sealed with enKeyId.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net;

import com.tencent.cloud.huiyansdkface.wehttp2.WeReq;

public final class UploadFaceWillVideo {
    private UploadFaceWillVideo() {
    }

    public static WeReq requestExec(String baseUrl, String enKeyId, String primeId, boolean retry, int videoType,
                                    String videoKey, String videoHash, WeReq.Callback callback) {
        return WeReq.execute(() -> {
            UploadWillVideoResponse response = new UploadWillVideoResponse();
            WillBackend backend = WillBackend.get();
            response.enMsg = backend.seal(backend.upload(videoKey, videoHash), enKeyId);
            return response;
        }, callback);
    }

    public static class UploadWillVideoResponse extends WillBackend.Response {
    }
}
