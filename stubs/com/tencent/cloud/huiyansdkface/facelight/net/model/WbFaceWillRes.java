/*
 * Stand-in for the face-verify SDK's will resources as handed to the page (the SDK is closed and
 * not served).
 */
package com.tencent.cloud.huiyansdkface.facelight.net.model;

import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.result.FaceWillResResult;

public class WbFaceWillRes {
    public final FaceWillResResult res;

    public WbFaceWillRes(FaceWillResResult res) {
        this.res = res;
    }

    @Override
    public String toString() {
        return "WbFaceWillRes{" + res + "}";
    }
}
