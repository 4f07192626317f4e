// Stand-in (stubs/) for the face-verify SDK's mode names, which no registry serves.
package com.tencent.cloud.huiyansdkface.facelight.process

class FaceVerifyStatus {
    /** How the face is checked; GRADE is the mode the app asks for. */
    enum class Mode { GRADE }
}
