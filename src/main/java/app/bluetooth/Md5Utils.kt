package app.bluetooth

import java.security.MessageDigest

object Md5Utils {
    /** The MD5 of [bytes] as 32 lower-case hex digits (the upload's imgDigest). */
    fun md5Byte(bytes: ByteArray): String =
        MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
}
