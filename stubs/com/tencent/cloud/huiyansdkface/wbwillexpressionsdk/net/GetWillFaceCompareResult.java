/*
 * Stand-in for the face-verify SDK's will compare request (the SDK is closed and not served): sent
 * to the in-process will back end, the reply sealed with enKeyId.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net;

import com.tencent.cloud.huiyansdkface.facelight.net.model.request.actlight.FlashReq;
import com.tencent.cloud.huiyansdkface.wehttp2.WeReq;

public final class GetWillFaceCompareResult {
    private GetWillFaceCompareResult() {
    }

    public static WeReq requestExec(String baseUrl, String enKeyId, String primeId, boolean retry, int videoType,
                                    byte[] video, byte[] compressVideo, String videoMd5, String compressVideoMd5,
                                    String compressAlgorithm, FlashReq bestRes, String asrKey, String asrId,
                                    String asrCopyWriting, String asrCopyWritingEnc, String willId,
                                    WeReq.Callback callback) {
        return WeReq.execute(() -> {
            GetWillFaceResultResponse response = new GetWillFaceResultResponse();
            WillBackend backend = WillBackend.get();
            response.enMsg = backend.seal(backend.compare(willId, video, videoMd5, compressVideo, compressVideoMd5),
                    enKeyId);
            return response;
        }, callback);
    }

    public static class GetWillFaceResultResponse extends WillBackend.Response {
    }
}
