/*
 * Stand-in for the face-verify SDK's ASR reply (the SDK is closed and not served).
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.result;

public class FaceWillAsrResult {
    public String code;
    public String msg;
    /** "1" when the answer matched */
    public String result;
    public String answer;
    public String asrRetryNum;
    public String requestId;

    @Override
    public String toString() {
        return "FaceWillAsrResult{code=" + code + ", msg=" + msg + ", result=" + result
                + ", asrRetryNum=" + asrRetryNum + ", requestId=" + requestId + "}";
    }
}
