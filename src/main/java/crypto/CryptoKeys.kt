/*
 * Reads the app's SM2 private key from the settings at each call; it is empty when unset.
 */
package crypto

import common.AppConfig

object CryptoKeys {
    /** The app's SM2 private key (app.sm2PrivateKey setting), for the fields the server sends back encrypted. */
    @JvmStatic
    fun key(): String = AppConfig.get("app.sm2PrivateKey")
}
