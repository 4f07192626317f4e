/*
 * Stand-in for the face-verify SDK's will compare result (the SDK is closed and not served).
 */
package com.tencent.cloud.huiyansdkface.facelight.net.model;

public class FaceWillResult {
    public String code;
    public String msg;
    /** "1" when the back end has kept the video */
    public String isRecorded;

    @Override
    public String toString() {
        return "FaceWillResult{code=" + code + ", msg=" + msg + ", isRecorded=" + isRecorded + "}";
    }
}
