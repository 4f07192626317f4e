// Stand-in for the app's back end (not available here): see the class comment of StubServer.
package server

import cn.hutool.crypto.SmUtil
import cn.hutool.crypto.asymmetric.KeyType
import cn.hutool.crypto.asymmetric.SM2
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import common.AppConfig
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.security.MessageDigest
import java.util.Base64
import java.util.Properties
import java.util.TreeMap
import java.util.UUID
import kotlin.random.Random

/**
 * Stand-in for the app's back end (user-api, merchat-api, trade-api unite-query, the image and
 * download servers), which can't be had here. It answers every endpoint of api.ApiService on
 * 127.0.0.1 and does the work on data it keeps in memory, starting from server-data.json beside
 * it: users registered with the SMS codes it issues (printed, and readable through smsCode),
 * password login checked against the SM3 hash and the request signature, tokens, messages with
 * read state, real-name and bank-card records. SM2 fields are decrypted with the private key of
 * sm2-keypair.properties; fields sent back encrypted use the app's app.sm2PublicKey setting.
 * OCR and face-id answer from the identity (ID and bank cards) kept for the user's phone.
 * GET serves the update package and pictures (files/), the agreement pages (h5/) and uploads (img/).
 *
 * Settings: server.port (default: the port of the app's app.baseUrl), server.dir (default
 * stubs/server). Start: mvn -q compile exec:java -Dexec.mainClass=server.StubServer
 */
class StubServer private constructor(port: Int, private val dir: File) {

    private class Fail(message: String, val code: String = "500") : Exception(message)

    private class User(val id: Long, var phone: String, var pwd: String, val createTime: Long) {
        var updateTime = createTime
        var cancelSubmitted = false
        var oldPhoneChecked = false
        val readMessages = HashSet<Long>()
        var archive: JsonObject? = null
        var archiveSubmittedAt = 0L
        val cards = ArrayList<JsonObject>()
    }

    private class Image(val owner: Long, val bytes: ByteArray, val type: String)

    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** The server's own base URL, e.g. http://127.0.0.1:8090/ */
    val url = "http://127.0.0.1:${http.address.port}/"

    private val data: JsonObject = JsonParser.parseString(
        File(dir, "server-data.json").readText().replace("{server}", url)
    ).asJsonObject
    private val privateKey: SM2
    private val publicKey: SM2 = SmUtil.sm2(null, AppConfig.get("app.sm2PublicKey"))

    private val users = ArrayList<User>()
    private val tokens = HashMap<String, Long>()
    private val codes = LinkedHashMap<String, String>()
    private val codeTimes = HashMap<String, Long>()
    private val images = HashMap<String, Image>()
    private val faceOrders = HashMap<String, JsonObject>()

    init {
        val keys = Properties().apply { File(dir, "sm2-keypair.properties").inputStream().use { load(it) } }
        privateKey = SmUtil.sm2(keys.getProperty("privateKey"), null)
        for (u in data.getAsJsonArray("users").map { it.asJsonObject }) {
            users.add(User(u.get("id").asLong, u.str("userPhone"), u.str("userPwd"), u.get("createTime").asLong))
        }
        http.createContext("/") { ex -> handle(ex) }
    }

    fun stop() = http.stop(0)

    /** The last SMS code issued to this phone (what the user reads on the phone). */
    @Synchronized
    fun smsCode(phone: String): String? = codes.entries.lastOrNull { it.key.endsWith(":$phone") }?.value

    // ---- HTTP ----

    @Synchronized
    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.trimStart('/')
        // The unite query answers as ReturnModelTwo, the other APIs as ReturnModel
        val unite = path == "trade-api/unite-query/api"
        fun fail(code: String, message: String?) = reply(
            ex,
            if (unite) mapOf("code" to "9999", "msg" to message, "data" to null)
            else mapOf("resultCode" to code, "resultMsg" to message, "resultData" to null)
        )
        try {
            if (ex.requestMethod == "GET") {
                serveFile(ex, path)
                return
            }
            val params = TreeMap<String, String>()
            JsonParser.parseString(ex.requestBody.readBytes().toString(Charsets.UTF_8)).asJsonObject
                .entrySet().forEach { params[it.key] = it.value.asString }
            val token = ex.requestHeaders.getFirst("token") ?: ""
            checkSign(params, token, ex.requestHeaders.getFirst("sign"))
            if (unite) {
                val result = uniteQuery(params, user(token))
                reply(ex, mapOf("code" to "0000", "msg" to "成功", "data" to result?.let { gson.toJson(it) }))
            } else {
                val route = routes[path] ?: throw Fail("接口不存在: $path", "404")
                reply(ex, mapOf("resultCode" to "200", "resultMsg" to "成功", "resultData" to route(params, token)))
            }
        } catch (e: Fail) {
            fail(e.code, e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            fail("500", "服务器错误: $e")
        }
    }

    private fun reply(ex: HttpExchange, body: Any) {
        val bytes = gson.toJson(body).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    // files/ and h5/: the files beside the server (update package, pictures, pages); img/<id>: uploads
    private fun serveFile(ex: HttpExchange, path: String) {
        val image = images[path.removePrefix("img/")]
        val file = File(dir, path)
        val bytes = when {
            path.startsWith("img/") && image != null -> image.bytes
            (path.startsWith("files/") || path.startsWith("h5/")) && !path.contains("..") && file.isFile -> file.readBytes()
            else -> null
        }
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1)
            ex.close()
            return
        }
        val type = when {
            path.endsWith(".apk") -> "application/vnd.android.package-archive"
            path.endsWith(".png") -> "image/png"
            path.endsWith(".html") -> "text/html; charset=utf-8"
            else -> "image/jpeg"
        }
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    // The sign header is SM3 of the params (key=value joined by '&', keys in order, the image data
    // of an upload left out) followed by the token.
    private fun checkSign(params: Map<String, String>, token: String, sign: String?) {
        val text = params.filterKeys { it != "imgData" }.entries.joinToString("&") { "${it.key}=${it.value}" }
        if (sign == null || sign != SmUtil.sm3(text + token)) throw Fail("签名错误", "403")
    }

    private fun user(token: String): User {
        val id = tokens[token] ?: throw Fail("登录已失效，请重新登录", "401")
        return users.first { it.id == id }
    }

    private fun decrypt(value: String?): String {
        if (value.isNullOrEmpty()) return ""
        return try {
            privateKey.decryptStr(value, KeyType.PrivateKey)
        } catch (e: Exception) {
            throw Fail("数据解密失败")
        }
    }

    private fun encrypt(value: String): String = publicKey.encryptHex(value, KeyType.PublicKey)

    // ---- SMS codes ----

    private fun issueCode(phone: String, type: String) {
        val code = "%06d".format(Random.nextInt(1_000_000))
        codes.remove("$type:$phone")
        codes["$type:$phone"] = code
        codeTimes["$type:$phone"] = System.currentTimeMillis()
        println("[StubServer] SMS $type to $phone: $code")
    }

    private fun useCode(phone: String, type: String, code: String?) {
        val time = codeTimes["$type:$phone"] ?: 0L
        if (code.isNullOrEmpty() || codes["$type:$phone"] != code || System.currentTimeMillis() - time > 5 * 60_000) {
            throw Fail("验证码错误或已过期")
        }
        codes.remove("$type:$phone")
    }

    // ---- user-api ----

    private val routes: Map<String, (Map<String, String>, String) -> Any?> = mapOf(
        "user-api/noen/sendMess" to { p, _ -> sendMess(p) },
        "user-api/noen/registerUser" to { p, _ -> register(p) },
        "user-api/noen/loginPwd" to { p, _ -> login(p) },
        "user-api/noen/forgetPwd" to { p, _ -> forgetPwd(p) },
        "user-api/noen/lunBoList" to { p, _ -> data.getAsJsonArray("banners").filter { it.asJsonObject.str("type") == p["type"] } },
        "user-api/noen/problemTypeList" to { _, _ -> data.getAsJsonArray("problemTypes") },
        "user-api/noen/problemTitleList" to { p, _ -> problemTitles(p) },
        "user-api/noen/problemInfo" to { p, _ -> problemInfo(p) },
        "user-api/noen/isAppUpdate" to { p, _ -> appUpdate(p) },
        "user-api/usrUser/getUserInfo" to { _, t -> user(t).let { userData(it, t) } },
        "user-api/usrUser/updateAccountPwd" to { p, t -> updatePwd(p, user(t)) },
        "user-api/usrUser/checkOldAccountPhone" to { p, t -> checkOldPhone(p, user(t)) },
        "user-api/usrUser/updateAccountPhone" to { p, t -> updatePhone(p, user(t)) },
        "user-api/usrUser/cancellationInfo" to { _, t -> cancellationInfo(user(t)) },
        "user-api/usrUser/cancellationUser" to { p, t -> cancel(p, user(t)) },
        "user-api/usrUser/revokeCancellation" to { _, t -> revokeCancel(user(t)) },
        "user-api/message/privateMessage" to { p, t -> messages(p, user(t)) },
        "user-api/message/clickPrivateMessage" to { p, t -> readMessage(p, user(t)) },
        "upload/image" to { p, t -> upload(p, user(t)) },
        "merchat-api/merchant/queryRegisterStatus" to { p, t -> registerStatus(p, user(t)) },
        "merchat-api/merchant/query" to { p, t -> merchant(p, user(t)) },
        "merchat-api/merchant/ocr/idCard" to { p, t -> ocrIdCard(p, user(t)) },
        "merchat-api/merchant/ocr/bankCard" to { p, t -> ocrBankCard(p, user(t)) },
        "merchat-api/merchant/faceId/getFaceIdByInfo" to { p, t -> faceId(p, user(t)) },
        "merchat-api/merchant/archive/validateRealName" to { p, t -> validateRealName(p, user(t)) },
        "merchat-api/merchant/archive/realNameAuth" to { p, t -> realNameAuth(p, user(t)) },
        "merchat-api/merchant/archive/cardAuth" to { p, t -> cardAuth(p, user(t)) },
    )

    private fun phoneOf(value: String?): String {
        val phone = decrypt(value)
        if (!phone.matches(Regex("1\\d{10}"))) throw Fail("手机号格式不正确")
        return phone
    }

    private fun byPhone(phone: String) = users.firstOrNull { it.phone == phone }

    private fun newToken(user: User): String {
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = user.id
        return token
    }

    private fun revokeTokens(user: User) = tokens.values.removeAll { it == user.id }

    private fun userData(user: User, token: String) = mapOf(
        "id" to user.id, "userPhone" to user.phone, "userPwd" to user.pwd, "token" to token,
        "createTime" to user.createTime, "updateTime" to user.updateTime, "isBlack" to "0",
        "orgNo" to data.str("orgNo"), "userRole" to "USER",
        "messageNum" to (data.getAsJsonArray("messages").size() - user.readMessages.size).toString(),
        "serviceTel" to data.str("serviceTel"), "showServiceTel" to data.str("showServiceTel"),
        "serviceTime" to data.str("serviceTime")
    )

    private fun sendMess(p: Map<String, String>): Any? {
        val phone = phoneOf(p["sendTel"])
        val type = p["sendType"] ?: ""
        when (type) {
            "SmsRegisterAgent" -> if (byPhone(phone) != null) throw Fail("该手机号已注册")
            "SmsUpdatePwd", "SmsAccountcanCellation" -> if (byPhone(phone) == null) throw Fail("该手机号未注册")
            "SmsUpTel" -> {}
            else -> throw Fail("短信类型错误")
        }
        issueCode(phone, type)
        return null
    }

    private fun register(p: Map<String, String>): Any {
        val phone = phoneOf(p["userPhone"])
        if (byPhone(phone) != null) throw Fail("该手机号已注册")
        useCode(phone, "SmsRegisterAgent", p["verificationCode"])
        val user = User((users.maxOfOrNull { it.id } ?: 1000) + 1, phone, p["userPwd"] ?: "", System.currentTimeMillis())
        users.add(user)
        return userData(user, newToken(user))
    }

    private fun login(p: Map<String, String>): Any {
        val user = byPhone(phoneOf(p["loginPhone"])) ?: throw Fail("该手机号未注册")
        if (user.pwd != p["loginPwd"]) throw Fail("账号或密码错误")
        return userData(user, newToken(user))
    }

    private fun forgetPwd(p: Map<String, String>): Any? {
        val phone = phoneOf(p["userPhone"])
        val user = byPhone(phone) ?: throw Fail("该手机号未注册")
        useCode(phone, "SmsUpdatePwd", p["smsCode"])
        user.pwd = p["userNewPwd"] ?: ""
        user.updateTime = System.currentTimeMillis()
        revokeTokens(user)
        return null
    }

    private fun updatePwd(p: Map<String, String>, user: User): Any? {
        if (decrypt(p["account"]) != user.phone) throw Fail("账号与登录账号不一致")
        if (p["oldAccountPwd"] != user.pwd) throw Fail("原密码错误")
        user.pwd = p["accountNewPwd"] ?: ""
        user.updateTime = System.currentTimeMillis()
        revokeTokens(user)
        return null
    }

    private fun checkOldPhone(p: Map<String, String>, user: User): Any? {
        if (decrypt(p["account"]) != user.phone) throw Fail("原手机号不正确")
        useCode(user.phone, "SmsUpTel", p["smsCode"])
        user.oldPhoneChecked = true
        return null
    }

    private fun updatePhone(p: Map<String, String>, user: User): Any? {
        if (decrypt(p["account"]) != user.phone) throw Fail("原手机号不正确")
        if (!user.oldPhoneChecked) throw Fail("请先验证原手机号")
        val phone = phoneOf(p["userPhone"])
        if (byPhone(phone) != null) throw Fail("该手机号已注册")
        useCode(phone, "SmsUpTel", p["smsCode"])
        user.phone = phone
        user.oldPhoneChecked = false
        user.updateTime = System.currentTimeMillis()
        return null
    }

    private fun cancellationInfo(user: User): Any {
        val info = data.getAsJsonObject("cancellation").deepCopy()
        info.addProperty("isSubmit", if (user.cancelSubmitted) "1" else "0")
        info.addProperty("serviceTel", data.str("serviceTel"))
        return info
    }

    private fun cancel(p: Map<String, String>, user: User): Any? {
        if (user.cancelSubmitted) throw Fail("已提交注销申请，请勿重复提交")
        useCode(user.phone, "SmsAccountcanCellation", p["smsCode"])
        user.cancelSubmitted = true
        return null
    }

    private fun revokeCancel(user: User): Any? {
        if (!user.cancelSubmitted) throw Fail("未提交注销申请")
        user.cancelSubmitted = false
        return null
    }

    private fun messages(p: Map<String, String>, user: User): Any {
        val page = p["page"]?.toIntOrNull() ?: 1
        val size = p["pageSize"]?.toIntOrNull() ?: 10
        return data.getAsJsonArray("messages").map { it.asJsonObject }
            .sortedByDescending { it.get("createTime").asLong }
            .drop((page - 1).coerceAtLeast(0) * size).take(size)
            .map { m ->
                m.deepCopy().apply {
                    addProperty("userId", user.id)
                    addProperty("updateTime", m.get("createTime").asLong)
                    addProperty("isRead", if (m.get("id").asLong in user.readMessages) "1" else "0")
                }
            }
    }

    private fun readMessage(p: Map<String, String>, user: User): Any? {
        val id = p["messageId"]?.toLongOrNull()
        if (data.getAsJsonArray("messages").none { it.asJsonObject.get("id").asLong == id }) throw Fail("消息不存在")
        user.readMessages.add(id!!)
        return null
    }

    private fun problemTitles(p: Map<String, String>): Any {
        val page = p["page"]?.toIntOrNull() ?: 1
        val size = p["pageSize"]?.toIntOrNull() ?: 10
        val keyWord = p["keyWord"] ?: ""
        return data.getAsJsonArray("problems").map { it.asJsonObject }
            .filter { p["typeId"].isNullOrEmpty() || it.str("typeId") == p["typeId"] }
            .filter { it.str("problemTitle").contains(keyWord) }
            .drop((page - 1).coerceAtLeast(0) * size).take(size)
            .map { mapOf("id" to it.get("id").asLong, "problemTitle" to it.str("problemTitle"), "skipType" to it.str("skipType")) }
    }

    private fun problemInfo(p: Map<String, String>): Any {
        val item = data.getAsJsonArray("problems").map { it.asJsonObject }.firstOrNull { it.str("id") == p["id"] }
            ?: throw Fail("问题不存在")
        return mapOf("problemTitle" to item.str("problemTitle"), "problemContent" to item.str("problemContent"), "htmlUrl" to item.str("htmlUrl"))
    }

    private fun appUpdate(p: Map<String, String>): Any {
        val latest = data.getAsJsonArray("versions").map { it.asJsonObject }
            .filter { it.str("appKey") == p["appKey"] }
            .maxByOrNull { it.str("appVersionCode").toInt() } ?: throw Fail("暂无版本信息")
        return latest.deepCopy().apply { addProperty("apkName", "${url}files/${latest.str("apkFile")}") }
    }

    // ---- image server ----

    private fun upload(p: Map<String, String>, user: User): Any {
        val bytes = try {
            Base64.getMimeDecoder().decode(p["imgData"] ?: "")
        } catch (e: IllegalArgumentException) {
            throw Fail("图片数据有误")
        }
        if (bytes.isEmpty()) throw Fail("图片数据有误")
        val md5 = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
        if (!md5.equals(p["imgDigest"], ignoreCase = true)) throw Fail("图片校验失败")
        val id = UUID.randomUUID().toString().replace("-", "") + "." + (p["imgFileType"] ?: "jpg")
        images[id] = Image(user.id, bytes, p["imgBizType"] ?: "")
        return mapOf("dhImgId" to id, "dhImgPath" to "img/$id")
    }

    private fun ownImage(path: String?, user: User, what: String) {
        val image = images[path?.substringAfterLast("img/") ?: ""]
        if (image == null || image.owner != user.id) throw Fail("请上传$what")
    }

    // ---- identities: what the cards say (OCR, face-id, real-name and card checks) ----

    private fun identityOf(user: User): JsonObject =
        data.getAsJsonArray("identities").map { it.asJsonObject }.firstOrNull { it.str("phone") == user.phone }
            ?: throw Fail("未识别到证件信息，请重新拍摄")

    private fun identity(idNum: String, name: String): JsonObject? =
        data.getAsJsonArray("identities").map { it.asJsonObject }
            .firstOrNull { it.str("idNum") == idNum && it.str("name") == name }

    private fun ocrIdCard(p: Map<String, String>, user: User): Any {
        ownImage(p["imageUrl"], user, "身份证照片")
        val id = identityOf(user)
        val front = p["cardSide"] == "FRONT"
        fun side(key: String, isFront: Boolean) = if (front == isFront) id.str(key) else ""
        return mapOf(
            "name" to side("name", true), "sex" to side("sex", true), "nation" to side("nation", true),
            "birth" to side("birth", true), "address" to side("address", true), "idNum" to side("idNum", true),
            "authority" to side("authority", false), "validDate" to side("validDate", false),
            "borderCodeValue" to "", "quality" to "100", "recordId" to UUID.randomUUID().toString(), "warnInfos" to ""
        )
    }

    private fun ocrBankCard(p: Map<String, String>, user: User): Any {
        ownImage(p["imageUrl"], user, "银行卡照片")
        val cards = identityOf(user).getAsJsonArray("bankCards").map { it.asJsonObject }
        val card = cards.firstOrNull { c -> user.cards.none { it.str("bankCardNo") == c.str("cardNo") } } ?: cards.first()
        return mapOf(
            "bankInfo" to card.str("bankInfo"), "cardName" to card.str("cardName"), "cardNo" to card.str("cardNo"),
            "cardType" to card.str("cardType"), "validDate" to card.str("validDate"),
            "quality" to "100", "recordId" to UUID.randomUUID().toString(), "warnInfos" to ""
        )
    }

    private fun checkPerson(user: User, idNum: String, name: String) {
        val id = identityOf(user)
        if (id.str("idNum") != idNum || id.str("name") != name) throw Fail("姓名与身份证号不一致")
    }

    private fun validateRealName(p: Map<String, String>, user: User): Any? {
        checkPerson(user, decrypt(p["legalIdcardNo"]), decrypt(p["legalPersonName"]))
        ownImage(p["crpAboveImg"], user, "身份证人像面")
        ownImage(p["crpBelowImg"], user, "身份证国徽面")
        ownImage(p["holdIdCardImg"], user, "手持身份证照片")
        return null
    }

    private fun faceId(p: Map<String, String>, user: User): Any {
        val idNum = decrypt(p["legalIdcardNo"])
        val name = decrypt(p["legalPersonName"])
        checkPerson(user, idNum, name)
        ownImage(p["crpAboveImg"], user, "身份证人像面")
        val orderNo = "FO" + System.currentTimeMillis() + Random.nextInt(1000, 9999)
        val nonce = UUID.randomUUID().toString().replace("-", "")
        val faceId = "face" + UUID.randomUUID().toString().replace("-", "")
        faceOrders[orderNo] = JsonObject().apply {
            addProperty("userId", user.id); addProperty("idNum", idNum); addProperty("name", name)
        }
        return mapOf(
            "faceId" to faceId, "orderNo" to orderNo, "appId" to "IDA0000001", "nonce" to nonce,
            "version" to "1.0.0", "userId" to user.id.toString(),
            "sign" to SmUtil.sm3("$faceId$orderNo$nonce${user.id}")
        )
    }

    private fun realNameAuth(p: Map<String, String>, user: User): Any {
        if (user.archive?.str("realNameStatus") == "0") throw Fail("您已完成实名认证")
        val order = faceOrders[p["faceOrderId"]]
        if (order == null || order.get("userId").asLong != user.id) throw Fail("人脸识别订单不存在")
        val name = decrypt(p["legalPersonName"])
        val idNum = decrypt(p["legalIdcardNo"])
        val archive = JsonObject()
        listOf("faceOrderId", "legalPersonAddress", "pidBeginDate", "pidEndDate", "crpAboveImg", "crpBelowImg", "holdIdCardImg")
            .forEach { archive.addProperty(it, p[it] ?: "") }
        archive.addProperty("legalPersonName", name)
        archive.addProperty("legalIdcardNo", idNum)
        archive.addProperty("merchantPhone", decrypt(p["merchantPhone"]))
        archive.addProperty("realNameStatus", "1")
        archive.addProperty("manualViewRemark", "")
        archive.addProperty("createTime", System.currentTimeMillis().toString())
        user.archive = archive
        user.archiveSubmittedAt = System.currentTimeMillis()
        return mapOf("realNameStatus" to "1")
    }

    // A submitted archive is reviewed reviewSeconds after it came in: approved when the person,
    // the face order and the pictures agree with the identity, else rejected with the reason.
    private fun review(user: User) {
        val archive = user.archive ?: return
        if (archive.str("realNameStatus") != "1") return
        if (System.currentTimeMillis() - user.archiveSubmittedAt < data.get("reviewSeconds").asLong * 1000) return
        val order = faceOrders[archive.str("faceOrderId")]
        val reason = try {
            checkPerson(user, archive.str("legalIdcardNo"), archive.str("legalPersonName"))
            if (order?.str("idNum") != archive.str("legalIdcardNo")) throw Fail("人脸识别信息与身份证不一致")
            ownImage(archive.str("crpAboveImg"), user, "身份证人像面")
            ownImage(archive.str("crpBelowImg"), user, "身份证国徽面")
            ownImage(archive.str("holdIdCardImg"), user, "手持身份证照片")
            null
        } catch (e: Fail) {
            e.message
        }
        archive.addProperty("realNameStatus", if (reason == null) "0" else "3")
        archive.addProperty("manualViewRemark", reason ?: "")
        archive.addProperty("updateTime", System.currentTimeMillis().toString())
    }

    private fun cardAuth(p: Map<String, String>, user: User): Any {
        val cardNo = decrypt(p["bankCardNo"])
        val mobile = decrypt(p["mobilePhone"])
        val own = p["cardOwnerType"] != "1"
        val person = if (own) {
            val archive = user.archive
            if (archive?.str("realNameStatus") != "0") throw Fail("请先完成实名认证")
            identity(archive.str("legalIdcardNo"), archive.str("legalPersonName"))
        } else {
            identity(decrypt(p["idcardNo"]), decrypt(p["personName"]))
        }
        if (user.cards.any { it.str("bankCardNo") == cardNo }) {
            return mapOf("authStatus" to "1", "authRetMsg" to "该银行卡已认证")
        }
        val card = person?.getAsJsonArray("bankCards")?.map { it.asJsonObject }
            ?.firstOrNull { it.str("cardNo") == cardNo && it.str("mobilePhone") == mobile }
            ?: return mapOf("authStatus" to "1", "authRetMsg" to "银行卡信息校验不一致，请核对后重试")
        val name = person.str("name")
        user.cards.add(JsonObject().apply {
            addProperty("bankCardNo", cardNo)
            addProperty("bankCardNoMask", cardNo.take(4) + "*".repeat(cardNo.length - 8) + cardNo.takeLast(4))
            addProperty("bankName", card.str("bankInfo"))
            addProperty("personNameMask", "*" + name.drop(1))
            addProperty("cardOwnerType", if (own) "0" else "1")
            addProperty("authType", "1")
            addProperty("authStatus", "0")
            addProperty("createTime", System.currentTimeMillis().toString())
        })
        return mapOf("authStatus" to "0", "authRetMsg" to "认证成功")
    }

    // ---- merchants ----

    private fun merchantsOf(user: User) =
        data.getAsJsonArray("merchants").map { it.asJsonObject }.filter { it.str("merchantPhone") == user.phone }

    private fun registerStatus(p: Map<String, String>, user: User): Any {
        val idNum = decrypt(p["idCardNo"])
        val known = identity(idNum, decrypt(p["legalPersonName"])) != null
        val merchants = data.getAsJsonArray("merchants").map { it.asJsonObject }.filter { it.str("legalIdcardNo") == idNum }
        return data.getAsJsonArray("orgs").map { it.asJsonObject }.map { org ->
            val inOrg = merchants.filter { it.str("orgCode") == org.str("orgCode") }
            val state = when {
                !known -> "-1"
                inOrg.isNotEmpty() -> "4"
                org.str("licenseOnly") == "1" -> "3"
                else -> "1"
            }
            mapOf(
                "regState" to state, "orgCode" to org.str("orgCode"), "orgName" to org.str("orgName"),
                "logoImg" to org.str("logoImg"),
                "channelMerInfo" to inOrg.map {
                    mapOf("bankCardNoMask" to it.getAsJsonObject("defaultMerchantSettle").str("bankCardNoMask"))
                }
            )
        }
    }

    private fun merchant(p: Map<String, String>, user: User): Any {
        val code = p["merchantCode"] ?: ""
        val mine = merchantsOf(user)
        return (if (code.isNotEmpty()) mine.firstOrNull { it.str("merchantCode") == code }
        else mine.firstOrNull { it.str("orgCode") == p["orgCode"] } ?: mine.firstOrNull())
            ?: throw Fail("未查询到商户信息")
    }

    // ---- trade-api unite-query: data (JSON) and queryAction pick the query ----

    private fun uniteQuery(p: Map<String, String>, user: User): Any? {
        val query = JsonParser.parseString(p["data"] ?: "{}").asJsonObject
        return when (p["queryAction"]) {
            "queryOrgH5Url" -> data.getAsJsonArray("orgH5Urls")
            "queryTerminalTxFeeInfo" -> data.getAsJsonArray("terminals").map { it.asJsonObject }.firstOrNull { t ->
                t.str("snCode") == query.str("snCode") &&
                    (query.str("merchantCode").isEmpty() || t.str("merchantCode") == query.str("merchantCode")) &&
                    merchantsOf(user).any { it.str("merchantCode") == t.str("merchantCode") }
            }
            "queryMerByUserId" -> merchantsOf(user).firstOrNull { it.str("orgCode") == query.str("orgCode") }
            "queryArchiveInfo" -> archiveInfo(user)
            "queryCardAuthRecordListByUserId" -> mapOf("recordDataList" to user.cards.filter {
                it.str("authStatus") == query.str("authStatus") && it.str("authType") == query.str("authType")
            })
            else -> throw Fail("不支持的查询: ${p["queryAction"]}")
        }
    }

    private fun archiveInfo(user: User): Any? {
        review(user)
        val archive = user.archive ?: return null
        val name = archive.str("legalPersonName")
        val idNum = archive.str("legalIdcardNo")
        val info = archive.deepCopy()
        info.addProperty("userId", user.id.toString())
        info.addProperty("legalPersonName", encrypt(name))
        info.addProperty("legalIdcardNo", encrypt(idNum))
        info.addProperty("legalPersonNameMask", "*" + name.drop(1))
        info.addProperty("legalIdcardNoMask", idNum.take(4) + "*".repeat(idNum.length - 8) + idNum.takeLast(4))
        listOf("crpAboveImg", "crpBelowImg", "holdIdCardImg").forEach { info.addProperty(it + "Url", url + archive.str(it)) }
        info.addProperty("riskStatus", if (user.cards.any { it.str("cardOwnerType") == "0" }) "0" else "1")
        info.addProperty("faceImg", "")
        info.addProperty("faceIdAuthStatus", if (faceOrders.containsKey(archive.str("faceOrderId"))) "0" else "1")
        info.addProperty("faceIdAuthRemark", "")
        info.addProperty("idCardOcrStatus", "0")
        info.addProperty("idCardOcrRemark", "")
        info.addProperty("idCardCheckStatus", archive.str("realNameStatus"))
        info.addProperty("auditId", archive.str("faceOrderId"))
        if (!info.has("updateTime")) info.addProperty("updateTime", archive.str("createTime"))
        return info
    }

    companion object {
        private fun JsonObject.str(key: String): String =
            get(key)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() } ?: ""

        /** Starts the server on the port of the server.port setting (else the app's base URL's). */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = settingPort()): StubServer =
            StubServer(port, File(AppConfig.get("server.dir").ifEmpty { "stubs/server" })).also { it.http.start() }

        private fun settingPort(): Int =
            AppConfig.get("server.port").toIntOrNull() ?: URI(AppConfig.get("app.baseUrl")).port

        @JvmStatic
        fun main(args: Array<String>) {
            val server = start()
            println("[StubServer] listening on ${server.url} (data: ${server.dir.absolutePath})")
        }
    }
}
