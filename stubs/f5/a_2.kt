// Stand-in (stubs/): the sign-in listener of the face-verify SDK stand-in (WbCloudFaceVerifySdk.initSdk).
package f5

import g5.b

interface a_2 {
    /** Sign-in failed. */
    fun a(error: b)

    /** Signed in: the verification can start. */
    fun b()
}
