/*
 * Builds the parameter maps for the app's server requests and hands each one to
 * RequestSigner.sign, whose returned map becomes the builder's result. Every builder follows the
 * same path: it takes one timestamp, fills a sorted TreeMap with caller arguments, fixed literals
 * and values read from the key-value stores or PrefKeys, encrypts personal fields through
 * encryptField, and then signs. Most builders pass the same map as both body and header. Image
 * upload is the exception: its two maps differ by one key. Login, registration, code sending and
 * password reset are signed without a token; all other builders forward a caller token, except
 * buildSmsSendRequest, which reads its own token from the user store.
 */
package api

import com.gallerel.daonerbao.MyApp
import app.bluetooth.AppHolder
import common.RequestSigner
import common.TimeUtil
import crypto.CryptoUtil
import crypto.KeyProvider
import util.JsonUtil
import java.util.TreeMap

/**
 * The object holds no mutable fields, so builders keep no state between calls; anything that
 * varies comes from the arguments, the clock or the stores read inside each builder.
 */
object ApiRequests {

    /** The callers reach the builders through ApiRequests.instance as well. */
    @JvmStatic
    val instance: ApiRequests get() = this

    fun buildLoginRequest(loginPhone: String, loginPwd: String): Map<*, *> {
        // The timestamp is read once and the same string goes into the map and into sign, so the
        // value sent and the value signed cannot drift apart within one request.
        val timestamp = TimeUtil.timestamp()
        // A TreeMap keeps keys in natural String order whatever the insertion order, so these keys
        // come out as loginPhone, loginPwd, loginRole, loginType, timestamp; "Phone" sorts before
        // "Pwd" because 'h' precedes 'w'.
        val bodyParams = TreeMap<String, String>()
        bodyParams["loginRole"] = "USER"
        bodyParams["loginType"] = "Android"
        // Only the phone number goes through encryptField; loginPwd is placed in the map exactly
        // as the caller passed it.
        bodyParams["loginPhone"] = encryptField(loginPhone)
        bodyParams["loginPwd"] = loginPwd
        bodyParams["timestamp"] = timestamp
        // This is the same TreeMap instance, not a copy, so any change one side makes to it is
        // seen by the other.
        val headerParams = bodyParams
        // The three-argument overload is used here because no session token exists yet at login.
        return RequestSigner.sign(bodyParams, headerParams, timestamp)
    }

    /**
     * Like login, this is signed without a token; the phone is encrypted, while the password and
     * verification code go in as given.
     */
    fun buildRegisterRequest(userPhone: String, userPwd: String, verificationCode: String): Map<*, *> {
        val timestamp = TimeUtil.timestamp()
        val bodyParams = TreeMap<String, String>()
        bodyParams["userPhone"] = encryptField(userPhone)
        bodyParams["userPwd"] = userPwd
        bodyParams["verificationCode"] = verificationCode
        bodyParams["registerType"] = "Android"
        bodyParams["timestamp"] = timestamp
        val headerParams = bodyParams
        return RequestSigner.sign(bodyParams, headerParams, timestamp)
    }

    /**
     * Only sendTel is encrypted; sendType is forwarded as given and not checked here.
     */
    fun buildSendCodeRequest(sendTel: String, sendType: String): Map<*, *> {
        val timestamp = TimeUtil.timestamp()
        val bodyParams = TreeMap<String, String>()
        bodyParams["sendTel"] = encryptField(sendTel)
        bodyParams["sendType"] = sendType
        bodyParams["timestamp"] = timestamp
        val headerParams = bodyParams
        return RequestSigner.sign(bodyParams, headerParams, timestamp)
    }

    /**
     * This body holds nothing but the timestamp, so its contents are the same as those built by
     * buildTokenCheckRequest; only the token makes a request specific.
     */
    fun buildTokenRequest(token: String): Map<*, *> {
        val timestamp = TimeUtil.timestamp()
        val bodyParams = TreeMap<String, String>()
        bodyParams["timestamp"] = timestamp
        val headerParams = bodyParams
        return RequestSigner.sign(bodyParams, headerParams, timestamp, token)
    }

    /**
     * Paging values are taken as strings and placed as given, so number formatting is left to the
     * caller; an empty keyWord is still sent as a key with an empty value.
     */
    fun buildTypeSearchRequest(token: String, typeId: String, keyWord: String, page: String, pageSize: String): Map<*, *> {
        val timestamp = TimeUtil.timestamp()
        val bodyParams = TreeMap<String, String>()
        bodyParams["typeId"] = typeId
        bodyParams["keyWord"] = keyWord
        bodyParams["page"] = page
        bodyParams["pageSize"] = pageSize
        bodyParams["timestamp"] = timestamp
        val headerParams = bodyParams
        return RequestSigner.sign(bodyParams, headerParams, timestamp, token)
    }

    fun buildPageRequest(token: String, page: String, pageSize: String): Map<*, *> {
        val timestamp = TimeUtil.timestamp()
        val bodyParams = TreeMap<String, String>()
        bodyParams["page"] = page
        bodyParams["pageSize"] = pageSize
        bodyParams["timestamp"] = timestamp
        val headerParams = bodyParams
        return RequestSigner.sign(bodyParams, headerParams, timestamp, token)
    }

    fun buildAppKeyRequest(token: String): Map<*, *> {
        val timestamp = TimeUtil.timestamp()
        val bodyParams = TreeMap<String, String>()
        // The appKey value is a fixed literal, so every call differs from the next only in its
        // timestamp and token.
        bodyParams["appKey"] = "android"
        bodyParams["timestamp"] = timestamp
        val headerParams = bodyParams
        return RequestSigner.sign(bodyParams, headerParams, timestamp, token)
    }

    fun buildMerchantCodeRequest(token: String, merchantCode: String): Map<*, *> {
        val timestamp = TimeUtil.timestamp()
        val bodyParams = TreeMap<String, String>()
        bodyParams["merchantCode"] = merchantCode
        // orgCode comes from PrefKeys rather than from the caller, so it follows whatever PrefKeys
        // currently returns.
        bodyParams["orgCode"] = PrefKeys.orgCode()
        bodyParams["timestamp"] = timestamp
        val headerParams = bodyParams
        return RequestSigner.sign(bodyParams, headerParams, timestamp, token)
    }

    fun buildImageUrlRequest(token: String, imageUrl: String): Map<*, *> {
        val timestamp = TimeUtil.timestamp()
        // MMKV's decodeLong returns the given default when the key is absent, so a missing user id
        // is sent as the string "0" rather than failing.
        val userId = MyApp.mmkv().decodeLong(PrefKeys.userIdKey(), 0L)
        val bodyParams = TreeMap<String, String>()
        bodyParams["imageUrl"] = imageUrl
        bodyParams["userId"] = userId.toString()
        bodyParams["timestamp"] = timestamp
        val headerParams = bodyParams
        return RequestSigner.sign(bodyParams, headerParams, timestamp, token)
    }

    fun buildIdCardCheckRequest(token: String, idCardNo: String, legalPersonName: String): Map<*, *> {
        val timestamp = TimeUtil.timestamp()
        val bodyParams = TreeMap<String, String>()
        // Both the ID number and the name are encrypted, one encryptField call each, before the
        // map is signed.
        bodyParams["idCardNo"] = encryptField(idCardNo)
        bodyParams["legalPersonName"] = encryptField(legalPersonName)
        bodyParams["timestamp"] = timestamp
        val headerParams = bodyParams
        return RequestSigner.sign(bodyParams, headerParams, timestamp, token)
    }

    /**
     * The two personal fields are encrypted before the map is built. The user id is read from the
     * default MMKV instance, as in most builders; the two bank-card builders read it from
     * AppHolder's user store instead.
     */
    fun buildCorporateAuthRequest(token: String, legalPersonName: String, legalPersonAddress: String, legalIdcardNo: String, pidBeginDate: String, pidEndDate: String, crpAboveImg: String, crpBelowImg: String, holdIdCardImg: String): Map<*, *> {
        val timestamp = TimeUtil.timestamp()
        val encryptedPersonName = encryptField(legalPersonName)
        val encryptedIdCardNo = encryptField(legalIdcardNo)
        val userId = MyApp.mmkv().decodeLong(PrefKeys.userIdKey(), 0L)
        val bodyParams = TreeMap<String, String>()
        bodyParams["legalIdcardNo"] = encryptedIdCardNo
        bodyParams["legalPersonName"] = encryptedPersonName
        bodyParams["legalPersonAddress"] = legalPersonAddress
        bodyParams["pidBeginDate"] = pidBeginDate
        bodyParams["pidEndDate"] = pidEndDate
        bodyParams["crpAboveImg"] = crpAboveImg
        bodyParams["crpBelowImg"] = crpBelowImg
        bodyParams["holdIdCardImg"] = holdIdCardImg
        bodyParams["userId"] = userId.toString()
        bodyParams["timestamp"] = timestamp
        val headerParams = bodyParams
        return RequestSigner.sign(bodyParams, headerParams, timestamp, token)
    }

    fun buildLegalPersonRequest(token: String, legalIdcardNo: String, legalPersonName: String, crpAboveImg: String): Map<*, *> {
        val timestamp = TimeUtil.timestamp()
        val encryptedLegalIdCardNo = encryptField(legalIdcardNo)
        val encryptedLegalPersonName = encryptField(legalPersonName)
        val userId = MyApp.mmkv().decodeLong(PrefKeys.userIdKey(), 0L)
        val bodyParams = TreeMap<String, String>()
        bodyParams["crpAboveImg"] = crpAboveImg
        bodyParams["legalIdcardNo"] = encryptedLegalIdCardNo
        bodyParams["legalPersonName"] = encryptedLegalPersonName
        bodyParams["userId"] = userId.toString()
        bodyParams["timestamp"] = timestamp
        val headerParams = bodyParams
        return RequestSigner.sign(bodyParams, headerParams, timestamp, token)
    }

    fun buildFaceAuthRequest(token: String, faceOrderId: String, legalPersonName: String, legalPersonAddress: String, legalIdcardNo: String, pidBeginDate: String, pidEndDate: String, crpAboveImg: String, crpBelowImg: String, holdIdCardImg: String): Map<*, *> {
        val timestamp = TimeUtil.timestamp()
        val userId = MyApp.mmkv().decodeLong(PrefKeys.userIdKey(), 0L)
        // merchantPhone comes from the session store; if the key is missing or null it becomes "",
        // and that empty string is still passed through encryptField.
        val merchantPhone = AppHolder.get().sessionStore().decodeString(PrefKeys.merchantPhoneKey(), "") ?: ""
        val bodyParams = TreeMap<String, String>()
        bodyParams["faceOrderId"] = faceOrderId
        bodyParams["legalPersonName"] = encryptField(legalPersonName)
        bodyParams["legalPersonAddress"] = legalPersonAddress
        bodyParams["legalIdcardNo"] = encryptField(legalIdcardNo)
        // This is the only builder that adds the merchant phone, and that phone is encrypted
        // alongside the name and ID number.
        bodyParams["merchantPhone"] = encryptField(merchantPhone)
        bodyParams["pidBeginDate"] = pidBeginDate
        bodyParams["pidEndDate"] = pidEndDate
        bodyParams["crpAboveImg"] = crpAboveImg
        bodyParams["crpBelowImg"] = crpBelowImg
        bodyParams["holdIdCardImg"] = holdIdCardImg
        bodyParams["userId"] = userId.toString()
        bodyParams["timestamp"] = timestamp
        val headerParams = bodyParams
        return RequestSigner.sign(bodyParams, headerParams, timestamp, token)
    }

    fun buildBankCardAuthRequest(token: String, bankCardNo: String, mobilePhone: String): Map<*, *> {
        val timestamp = TimeUtil.timestamp()
        // The user id here comes from AppHolder's user store, not from MyApp.mmkv(); if the two
        // stores hold different values, this request carries the user store's value.
        val userId = AppHolder.get().userStore().decodeLong(PrefKeys.userIdKey(), 0L)
        val bodyParams = TreeMap<String, String>()
        bodyParams["userId"] = userId.toString()
        bodyParams["bankCardNo"] = encryptField(bankCardNo)
        bodyParams["mobilePhone"] = encryptField(mobilePhone)
        // This fixed "0" and the "1" in buildPersonalBankCardRequest are the only values that
        // differ between the two bank-card builders' shared keys.
        bodyParams["cardOwnerType"] = "0"
        bodyParams["timestamp"] = timestamp
        val headerParams = bodyParams
        return RequestSigner.sign(bodyParams, headerParams, timestamp, token)
    }

    fun buildCardOcrRequest(token: String, cardSide: String, imageUrl: String): Map<*, *> {
        val timestamp = TimeUtil.timestamp()
        val userId = MyApp.mmkv().decodeLong(PrefKeys.userIdKey(), 0L)
        val bodyParams = TreeMap<String, String>()
        bodyParams["cardSide"] = cardSide
        bodyParams["imageUrl"] = imageUrl
        bodyParams["userId"] = userId.toString()
        bodyParams["timestamp"] = timestamp
        val headerParams = bodyParams
        return RequestSigner.sign(bodyParams, headerParams, timestamp, token)
    }

    /**
     * Unlike the other builders, this one fills two separate maps and passes an extra "upload"
     * argument to sign.
     */
    fun buildImageUpload(token: String, imgFileType: String, imgBizType: String, imgData: String, imgDigest: String): Map<*, *> {
        val timestamp = TimeUtil.timestamp()
        val userId = MyApp.mmkv().decodeLong(PrefKeys.userIdKey(), 0L)
        // The first map leaves out the image data; the second one carries it
        val bodyParams = TreeMap<String, String>()
        bodyParams["orgCode"] = PrefKeys.orgCode()
        // The timestamp goes in under requestId, and neither map has a "timestamp" key; it still
        // reaches sign as the third argument.
        bodyParams["requestId"] = timestamp
        bodyParams["imgFileType"] = imgFileType
        bodyParams["imgBizType"] = imgBizType
        bodyParams["imgDigest"] = imgDigest
        bodyParams["outChannel"] = PrefKeys.outChannel()
        bodyParams["belongId"] = userId.toString()
        // The header map repeats all seven body entries and adds imgData, so in key order it reads
        // belongId, imgBizType, imgData, imgDigest, imgFileType, orgCode, outChannel, requestId.
        val headerParams = TreeMap<String, String>()
        headerParams["orgCode"] = PrefKeys.orgCode()
        headerParams["requestId"] = timestamp
        // imgData exists only in this map; every other entry is equal in both maps.
        headerParams["imgData"] = imgData
        headerParams["imgFileType"] = imgFileType
        headerParams["imgBizType"] = imgBizType
        headerParams["imgDigest"] = imgDigest
        headerParams["outChannel"] = PrefKeys.outChannel()
        headerParams["belongId"] = userId.toString()
        // The fifth argument is the literal "upload"; this is the only call in the object that
        // uses the five-argument form of sign.
        return RequestSigner.sign(bodyParams, headerParams, timestamp, token, "upload")
    }

    fun buildPersonalBankCardRequest(token: String, personName: String, idcardNo: String, bankCardNo: String, mobilePhone: String): Map<*, *> {
        val timestamp = TimeUtil.timestamp()
        val userId = AppHolder.get().userStore().decodeLong(PrefKeys.userIdKey(), 0L)
        val bodyParams = TreeMap<String, String>()
        bodyParams["userId"] = userId.toString()
        bodyParams["idcardNo"] = encryptField(idcardNo)
        bodyParams["personName"] = encryptField(personName)
        bodyParams["bankCardNo"] = encryptField(bankCardNo)
        bodyParams["mobilePhone"] = encryptField(mobilePhone)
        // This builder sends "1" where buildBankCardAuthRequest sends "0", and it adds the
        // encrypted name and ID number.
        bodyParams["cardOwnerType"] = "1"
        bodyParams["timestamp"] = timestamp
        val headerParams = bodyParams
        return RequestSigner.sign(bodyParams, headerParams, timestamp, token)
    }

    fun buildArchiveInfoQuery(token: String): Map<*, *> {
        val timestamp = TimeUtil.timestamp()
        val sysOrgCode = PrefKeys.sysOrgCode()
        val userId = MyApp.mmkv().decodeLong(PrefKeys.userIdKey(), 0L)
        // The query builders nest their real parameters as one JSON string under "data". Kotlin's
        // mapOf keeps insertion order, so userId is handed to JsonUtil before sysOrgCode.
        val data = JsonUtil.toJson(mapOf(
            "userId" to userId.toString(),
            "sysOrgCode" to sysOrgCode
        ))
        val bodyParams = TreeMap<String, String>()
        bodyParams["data"] = data
        // logId, requestTime and timestamp all receive the same timestamp string, so within one
        // query the three values always match.
        bodyParams["logId"] = timestamp
        // queryAction is a fixed literal in each query builder and is what separates this query
        // from the others, which share the same set of keys.
        bodyParams["queryAction"] = "queryArchiveInfo"
        bodyParams["requestTime"] = timestamp
        bodyParams["timestamp"] = timestamp
        val headerParams = bodyParams
        return RequestSigner.sign(bodyParams, headerParams, timestamp, token)
    }

    fun buildMerchantQuery(token: String, orgCode: String): Map<*, *> {
        val timestamp = TimeUtil.timestamp()
        val userId = MyApp.mmkv().decodeLong(PrefKeys.userIdKey(), 0L)
        // The orgCode inside the JSON comes from the caller here, unlike buildCardAuthRecordQuery,
        // which reads it from PrefKeys.
        val data = JsonUtil.toJson(mapOf(
            "userId" to userId.toString(),
            "orgCode" to orgCode
        ))
        val bodyParams = TreeMap<String, String>()
        bodyParams["data"] = data
        bodyParams["logId"] = timestamp
        bodyParams["queryAction"] = "queryMerByUserId"
        bodyParams["requestTime"] = timestamp
        bodyParams["timestamp"] = timestamp
        val headerParams = bodyParams
        return RequestSigner.sign(bodyParams, headerParams, timestamp, token)
    }

    fun buildCardAuthRecordQuery(token: String, authType: String): Map<*, *> {
        val timestamp = TimeUtil.timestamp()
        val userId = MyApp.mmkv().decodeLong(PrefKeys.userIdKey(), 0L)
        val orgCode = PrefKeys.orgCode()
        // authStatus is fixed to "0" in the JSON; only authType varies with the caller.
        val data = JsonUtil.toJson(mapOf(
            "authStatus" to "0",
            "authType" to authType,
            "userId" to userId.toString(),
            "orgCode" to orgCode
        ))
        val bodyParams = TreeMap<String, String>()
        bodyParams["data"] = data
        bodyParams["logId"] = timestamp
        bodyParams["queryAction"] = "queryCardAuthRecordListByUserId"
        bodyParams["requestTime"] = timestamp
        bodyParams["timestamp"] = timestamp
        val headerParams = bodyParams
        return RequestSigner.sign(bodyParams, headerParams, timestamp, token)
    }

    fun buildIdRequest(token: String, id: String): Map<*, *> {
        val timestamp = TimeUtil.timestamp()
        val bodyParams = TreeMap<String, String>()
        bodyParams["id"] = id
        bodyParams["timestamp"] = timestamp
        val headerParams = bodyParams
        return RequestSigner.sign(bodyParams, headerParams, timestamp, token)
    }

    fun buildTerminalFeeQuery(token: String, snCode: String): Map<*, *> {
        val timestamp = TimeUtil.timestamp()
        // A missing merchant code becomes "", so the JSON still contains a merchantCode key, with
        // an empty value.
        val merchantCode = MyApp.mmkv().decodeString(PrefKeys.merchantCodeKey(), "") ?: ""
        val data = JsonUtil.toJson(mapOf(
            "merchantCode" to merchantCode,
            "snCode" to snCode
        ))
        val bodyParams = TreeMap<String, String>()
        bodyParams["data"] = data
        bodyParams["logId"] = timestamp
        bodyParams["queryAction"] = "queryTerminalTxFeeInfo"
        bodyParams["requestTime"] = timestamp
        bodyParams["timestamp"] = timestamp
        val headerParams = bodyParams
        return RequestSigner.sign(bodyParams, headerParams, timestamp, token)
    }

    fun buildSmsSendRequest(sendTel: String, sendType: String): Map<*, *> {
        // This builder reads the token itself, which sets it apart from buildSendCodeRequest; with
        // no stored token it signs with "", so the body is the same as buildSendCodeRequest's and
        // only the token argument differs.
        val token = AppHolder.get().userStore().decodeString(PrefKeys.tokenKey()) ?: ""
        val timestamp = TimeUtil.timestamp()
        val bodyParams = TreeMap<String, String>()
        bodyParams["sendTel"] = encryptField(sendTel)
        bodyParams["sendType"] = sendType
        bodyParams["timestamp"] = timestamp
        val headerParams = bodyParams
        return RequestSigner.sign(bodyParams, headerParams, timestamp, token)
    }

    fun buildSmsVerifyRequest(token: String, phone: String, smsCode: String): Map<*, *> {
        val timestamp = TimeUtil.timestamp()
        val bodyParams = TreeMap<String, String>()
        // The phone is sent under the key "account", not "phone", and it is encrypted.
        bodyParams["account"] = encryptField(phone)
        bodyParams["smsCode"] = smsCode
        bodyParams["timestamp"] = timestamp
        val headerParams = bodyParams
        return RequestSigner.sign(bodyParams, headerParams, timestamp, token)
    }

    /**
     * Only the account is encrypted; the old and new passwords go in as given.
     */
    fun buildChangePasswordRequest(token: String, account: String, oldAccountPwd: String, accountNewPwd: String): Map<*, *> {
        val timestamp = TimeUtil.timestamp()
        val bodyParams = TreeMap<String, String>()
        bodyParams["account"] = encryptField(account)
        bodyParams["oldAccountPwd"] = oldAccountPwd
        bodyParams["accountNewPwd"] = accountNewPwd
        bodyParams["timestamp"] = timestamp
        val headerParams = bodyParams
        return RequestSigner.sign(bodyParams, headerParams, timestamp, token)
    }

    fun buildAccountVerifyRequest(token: String, account: String, smsCode: String, userPhone: String): Map<*, *> {
        val timestamp = TimeUtil.timestamp()
        val bodyParams = TreeMap<String, String>()
        bodyParams["account"] = encryptField(account)
        bodyParams["smsCode"] = smsCode
        // Both account and userPhone pass through encryptField, so this request makes two separate
        // encryption calls.
        bodyParams["userPhone"] = encryptField(userPhone)
        bodyParams["timestamp"] = timestamp
        val headerParams = bodyParams
        return RequestSigner.sign(bodyParams, headerParams, timestamp, token)
    }

    fun buildResetPasswordRequest(userPhone: String, userNewPwd: String, smsCode: String): Map<*, *> {
        val timestamp = TimeUtil.timestamp()
        val bodyParams = TreeMap<String, String>()
        bodyParams["userPhone"] = encryptField(userPhone)
        bodyParams["userNewPwd"] = userNewPwd
        bodyParams["smsCode"] = smsCode
        bodyParams["timestamp"] = timestamp
        val headerParams = bodyParams
        // Reset is signed without a token, like login and registration.
        return RequestSigner.sign(bodyParams, headerParams, timestamp)
    }

    fun buildTypeRequest(token: String, type: String): Map<*, *> {
        val timestamp = TimeUtil.timestamp()
        val bodyParams = TreeMap<String, String>()
        bodyParams["timestamp"] = timestamp
        // Because the map is a TreeMap, adding timestamp before type has no effect on key order.
        bodyParams["type"] = type
        val headerParams = bodyParams
        return RequestSigner.sign(bodyParams, headerParams, timestamp, token)
    }

    fun buildSmsCodeRequest(token: String, smsCode: String): Map<*, *> {
        val timestamp = TimeUtil.timestamp()
        val bodyParams = TreeMap<String, String>()
        bodyParams["smsCode"] = smsCode
        bodyParams["timestamp"] = timestamp
        val headerParams = bodyParams
        return RequestSigner.sign(bodyParams, headerParams, timestamp, token)
    }

    fun buildMessageReadRequest(token: String, messageId: String): Map<*, *> {
        val timestamp = TimeUtil.timestamp()
        val bodyParams = TreeMap<String, String>()
        bodyParams["messageId"] = messageId
        bodyParams["timestamp"] = timestamp
        val headerParams = bodyParams
        return RequestSigner.sign(bodyParams, headerParams, timestamp, token)
    }

    /**
     * This builds the same body as buildTokenRequest; the two are interchangeable as far as this
     * object's code goes.
     */
    fun buildTokenCheckRequest(token: String): Map<*, *> {
        val timestamp = TimeUtil.timestamp()
        val bodyParams = TreeMap<String, String>()
        bodyParams["timestamp"] = timestamp
        val headerParams = bodyParams
        return RequestSigner.sign(bodyParams, headerParams, timestamp, token)
    }

    fun buildOrgH5UrlQuery(token: String): Map<*, *> {
        val timestamp = TimeUtil.timestamp()
        val userId = MyApp.mmkv().decodeLong(PrefKeys.userIdKey(), 0L)
        // The JSON holds a single userId entry, which falls back to "0" when no id is stored.
        val data = JsonUtil.toJson(mapOf(
            "userId" to userId.toString()
        ))
        val bodyParams = TreeMap<String, String>()
        bodyParams["data"] = data
        bodyParams["logId"] = timestamp
        bodyParams["queryAction"] = "queryOrgH5Url"
        bodyParams["requestTime"] = timestamp
        bodyParams["timestamp"] = timestamp
        val headerParams = bodyParams
        return RequestSigner.sign(bodyParams, headerParams, timestamp, token)
    }

    // Encrypts a sensitive field (phone, ID card, name, card number) before it is sent
    fun encryptField(value: String): String {
        // The key is fetched again on every call, so a builder that encrypts three fields, such as
        // buildFaceAuthRequest, asks KeyProvider three times.
        val publicKey = KeyProvider.publicKey()
        // The encrypted string returned here is the value stored in the map and passed to sign;
        // the map never holds the plain value.
        return CryptoUtil.encrypt(publicKey, value)
    }
}
