/*
 * Stand-in for the face-verify SDK's error (the SDK is closed and not served): domain (a), code
 * (b), the text for the user (c) and the reason (d). a(...) and create(...) are the same call.
 */
package com.tencent.cloud.huiyansdkface.facelight.provider;

import com.tencent.cloud.huiyansdkface.facelight.net.model.FaceWillResult;

public class WbFaceInnerError {
    public String a;
    public String b;
    public String c;
    public String d;

    public static WbFaceInnerError create(String domain, String code, String desc, String reason) {
        WbFaceInnerError error = new WbFaceInnerError();
        error.a = domain;
        error.b = code;
        error.c = desc;
        error.d = reason;
        return error;
    }

    public static WbFaceInnerError a(String domain, String code, String desc, String reason) {
        return create(domain, code, desc, reason);
    }

    /**
     * The error a back-end result carries; the caller sets the domain.
     */
    public static WbFaceInnerError fromResult(FaceWillResult result) {
        return create(null, result.code, result.msg, result.msg);
    }

    @Override
    public String toString() {
        return "WbFaceInnerError{domain=" + a + ", code=" + b + ", desc=" + c + ", reason=" + d + "}";
    }
}
