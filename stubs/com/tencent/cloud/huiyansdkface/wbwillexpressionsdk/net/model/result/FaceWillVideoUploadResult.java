/*
 * Stand-in for the face-verify SDK's video upload reply (the SDK is closed and not served).
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.result;

public class FaceWillVideoUploadResult {
    public String code;
    public String msg;

    @Override
    public String toString() {
        return "FaceWillVideoUploadResult{code=" + code + ", msg=" + msg + "}";
    }
}
