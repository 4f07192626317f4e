/*
 * Reads the server's public key through AppConfig at each call; it is empty when unset.
 */
package crypto

import common.AppConfig

object KeyProvider {
    /** The server's SM2 public key (hex of the uncompressed point), from the app.sm2PublicKey setting. */
    @JvmStatic
    fun publicKey(): String = AppConfig.get("app.sm2PublicKey")
}
