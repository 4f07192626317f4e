/*
 * Wraps Hutool's SM2: encrypt needs only the public key and decrypt only the private one.
 */
package crypto

import cn.hutool.crypto.SmUtil
import cn.hutool.crypto.asymmetric.KeyType

/** SM2 (C1C3C2, hex) encryption of the sensitive fields the app exchanges with its server. */
object CryptoUtil {
    /** An empty value stays empty (SM2 has nothing to encrypt). */
    @JvmStatic
    fun encrypt(publicKey: String, value: String): String =
        if (value.isEmpty()) "" else SmUtil.sm2(null, publicKey).encryptHex(value, KeyType.PublicKey)

    /**
     * Null or empty input returns "" without using the key; other input that does not decrypt
     * makes Hutool throw.
     */
    @JvmStatic
    fun decrypt(privateKey: String, value: String?): String =
        if (value.isNullOrEmpty()) "" else SmUtil.sm2(privateKey, null).decryptStr(value, KeyType.PrivateKey)
}
