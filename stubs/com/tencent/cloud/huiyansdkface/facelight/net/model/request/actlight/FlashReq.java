/*
 * Stand-in for the face-verify SDK's best-frame part of a compare request (the SDK is closed and
 * not served); the will back end's stand-in does not read it.
 */
package com.tencent.cloud.huiyansdkface.facelight.net.model.request.actlight;

public class FlashReq {
}
