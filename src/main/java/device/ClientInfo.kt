/*
 * Reads the same two settings as CryptoKeys and KeyProvider at each call, so all three return
 * identical values, and empty ones when unset.
 */
package device

import common.AppConfig

/**
 * What the business pages get about this client in INIT_DATA: the SM2 key pair their own calls to the
 * back end use (the fields SM2_PRIVATE_KEY and SM2_PUBLICK_KEY of WebPostData).
 */
object ClientInfo {
    @JvmStatic
    fun sm2PrivateKey(): String = AppConfig.get("app.sm2PrivateKey")

    @JvmStatic
    fun sm2PublicKey(): String = AppConfig.get("app.sm2PublicKey")
}
