package api

import android.os.Build
import com.gallerel.mybase.retrofit.AppClient

/**
 * Keys of the app's stores, and the app-wide values read with them. Where the screens name one key
 * in several ways, every name gives the same key, so a value written under one is read under the other.
 */
object PrefKeys {
    const val TOKEN = "token"
    const val token = TOKEN
    const val ID = "user_id"
    const val PHONE = "user_phone"
    const val phone = PHONE
    const val keyPhone = PHONE
    const val password = "user_password"
    const val keyPassword = password
    const val NAME = "legal_person_name_mask"
    const val userName = NAME
    const val ID_CODE = "legal_idcard_no_mask"
    const val idNumber = ID_CODE
    const val ISREALNAME = "is_real_name"
    const val keyRememberPs = "remember_password"
    const val keyAgreeRule = "agree_rule"

    fun tokenKey() = TOKEN
    fun getTokenKey() = TOKEN

    fun userIdKey() = ID
    fun idKey() = ID

    fun phoneKey() = PHONE
    fun userPhoneKey() = PHONE
    /** The account is the phone the user logs in with. */
    fun accountKey() = PHONE
    fun merchantPhoneKey() = PHONE

    fun nameKey() = "legal_person_name"
    fun legalPersonNameKey() = nameKey()
    fun idCardKey() = "legal_idcard_no"
    fun legalIdcardNoKey() = idCardKey()
    fun legalPersonNameMaskKey() = NAME
    fun legalIdcardNoMaskKey() = ID_CODE
    fun riskStatusKey() = "risk_status"

    fun serviceTelKey() = "service_tel"
    fun kefuPhoneKey() = serviceTelKey()
    fun getKeFuPhoneKey() = serviceTelKey()
    fun showServiceTelKey() = "show_service_tel"
    fun getKeFuPhoneShowKey() = showServiceTelKey()
    fun serviceTimeKey() = "service_time"
    fun kefuTimeKey() = serviceTimeKey()
    fun getKeFuTimeKey() = serviceTimeKey()

    fun messageNumKey() = "message_num"
    fun loggedInKey() = "logged_in"
    fun merchantCodeKey() = "merchant_code"
    fun faceCountKey() = "face_count"
    fun userInfoKey() = "user_info"

    fun agreementKey() = "agree_entrance_tips"
    fun agreeRuleKey() = keyAgreeRule

    fun appVersion() = "1.0.0"
    fun getVersionName() = appVersion()

    fun agreementUrl() = AppClient.BASE_URL + "h5/agreement.html"
    fun userAgreementUrl() = agreementUrl()
    val userAgreementUrl get() = agreementUrl()
    fun getUserRuleUrl() = agreementUrl()

    fun privacyUrl() = AppClient.BASE_URL + "h5/privacy.html"
    fun privacyPolicyUrl() = privacyUrl()
    val privacyPolicyUrl get() = privacyUrl()
    fun getPrivacyUrl() = privacyUrl()

    /** The business pages' start page, opened when a screen names no page. */
    fun homeUrl() = AppClient.BASE_URL + "h5/index.html"

    /** The organisation and channel this app speaks for towards the back end. */
    fun orgCode() = "DHB"
    fun sysOrgCode() = orgCode()
    fun outChannel() = "APP"

    /** "1" would open the web pages' debugging console. */
    fun showVConsole() = "0"

    fun platformVersion(): String = Build.VERSION.RELEASE ?: ""
    fun deviceBrand(): String = Build.BRAND ?: ""
    fun deviceModel(): String = Build.MODEL ?: ""

    /** The face-verify SDK's licence, issued for the app's package by the SDK's vendor. */
    fun faceLicence() = ""

    /** The home grid item last opened: the business page reads its remark. */
    private var gridParamValue = ""
    private var gridRemark = ""

    fun setParamValue(value: String) {
        gridParamValue = value
    }

    fun setRemark(value: String) {
        gridRemark = value
    }

    fun remark() = gridRemark
}
