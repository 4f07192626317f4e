package api

import com.gallerel.mybase.retrofit.AppClient

/** Keys of the app's stores, and the app-wide values read with them. */
object PrefKeys {
    fun tokenKey() = "token"

    fun agreementKey() = "agree_entrance_tips"

    fun appVersion() = "1.0.0"

    fun agreementUrl() = AppClient.BASE_URL + "h5/agreement.html"

    fun privacyUrl() = AppClient.BASE_URL + "h5/privacy.html"
}
