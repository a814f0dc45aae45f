// Stand-in for the app's backend: an HTTP server on 127.0.0.1 with in-memory state seeded from data.json.
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.concurrent.Executors
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class User(val uid: String, val phone: String) {
    var nickname = ""
    var avatar = ""
    var vipEnd = 0L
    var svipEnd = 0L
    var kcoin = 0
    val read = mutableSetOf<String>()
    val exchanged = mutableMapOf<String, Int>()
    var videoDay = ""
    var videos = 0
    var accStatus: JsonObject? = null
}

class Order(val id: String, val uid: String, val card: JsonObject, val payWay: String) {
    var paid = false
}

class Backend private constructor(private val server: HttpServer) {
    val url = "http://127.0.0.1:${server.address.port}/"
    private val data: JsonObject
    private val bucket: String
    private val rnd = SecureRandom()
    private val gson = Gson()
    private val users = mutableMapOf<String, User>()
    private val tokens = mutableMapOf<String, User>()
    private val smsCodes = mutableMapOf<String, String>()
    private val usedCodes = mutableSetOf<String>()
    private val stsKeys = mutableMapOf<String, String>()
    private val files = mutableMapOf<String, ByteArray>()
    val orders = mutableMapOf<String, Order>()
    val feedback = mutableListOf<JsonObject>()
    val uploads = mutableMapOf<String, ByteArray>()

    /** While set, file downloads send their first half, then wait until it is cleared: a test's slow network. */
    @Volatile var stallFiles = false

    /** Replies a test puts in place of a path's own: the status and the body (empty for none). */
    val replies = java.util.concurrent.ConcurrentHashMap<String, Pair<Int, String>>()

    init {
        val text = Backend::class.java.getResource("data.json")!!.readText()
        data = JsonParser.parseString(text.replace("{url}", url).replace("{port}", "${server.address.port}")).asJsonObject
        bucket = data.str("bucket")
        for (g in arr("games")) makeFile(g)
        for ((_, v) in data.getAsJsonObject("versions").entrySet()) makeFile(v.asJsonObject)
        server.createContext("/") { ex -> handle(ex) }
    }

    @Synchronized fun lastSmsCode(phone: String): String? = smsCodes[phone]

    @Synchronized fun user(phone: String): User? = users[phone]

    /** The payment platform's notice: only a test calls it. Extends the buyer's VIP by the card. */
    @Synchronized fun markPaid(orderId: String): Boolean {
        val order = orders[orderId] ?: return false
        if (order.paid) return false
        order.paid = true
        val user = userByUid(order.uid) ?: return false
        extend(user, order.card.str("type"), order.card.str("duration").toInt() + order.card.str("give_duration").toInt())
        return true
    }

    /** The operators' console: sends a personal message to one user, optionally with a jump; returns its id. */
    @Synchronized fun sendMessage(uid: String, title: String, content: String, pageId: String? = null): String {
        val messages = data.getAsJsonArray("messages")
        val id = "${messages.maxOf { it.asJsonObject.str("id").toInt() } + 1}"
        messages.add(obj("id" to id, "type" to "2", "uid" to uid, "title" to title, "sub_title" to "", "content" to content,
            "create_time" to now(), "media_url" to "", "attach" to pageId?.let { obj("jumpui" to obj("page_id" to it, "carry_token" to "0")) }))
        return id
    }

    /** The ad platform's server-side reward callback: only a test calls it. */
    @Synchronized fun rewardVideo(uid: String): Boolean {
        val user = userByUid(uid) ?: return false
        if (videosLeft(user) <= 0) return false
        user.videos++
        user.kcoin += data.getAsJsonObject("watch_video").get("reward_kcoin").asInt
        return true
    }

    /** The operators' release settings ("version", "forced_update", "ad_platform"): sets one, returns the old value. */
    @Synchronized fun setRelease(field: String, value: String): String {
        val release = data.getAsJsonObject("versions").getAsJsonObject("release")
        return release.str(field).also { release.addProperty(field, value) }
    }

    /** The operators' game settings (e.g. "status", "type"): sets one field of a game, returns the old value. */
    @Synchronized fun setGame(id: String, field: String, value: String): String {
        val game = arr("games").first { it.str("id") == id }
        return game.str(field).also { game.addProperty(field, value) }
    }

    /** The operators' console: issues a single-use exchange code for days of VIP (type "1") or SVIP ("2"). */
    @Synchronized fun addExchangeCode(code: String, type: String, days: Int) {
        data.getAsJsonArray("exchange_codes").add(obj("code" to code, "type" to type, "days" to "$days"))
    }

    /** The operators' app status ("0": audit mode, "1": released): sets it, returns the old value. */
    @Synchronized fun setAppStatus(value: String): String = data.str("app_status").also { data.addProperty("app_status", value) }

    private fun userByUid(uid: String) = users.values.firstOrNull { it.uid == uid }

    private fun handle(ex: HttpExchange) {
        try {
            // Taken from the raw text: a leading "//" would otherwise parse as a host.
            val raw = ex.requestURI.toString()
            val path = URLDecoder.decode(raw.substringBefore("?").replace(Regex("/+"), "/"), "UTF-8")
            val q = raw.substringAfter("?", "").split("&").filter { "=" in it }
                .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val body = ex.requestBody.readBytes()
            val seg = path.split("/")
            replies[path]?.let { (code, text) -> return send(ex, code, text.toByteArray(), "application/json;charset=utf-8") }
            if (seg[1] == "files") return sendFile(ex, files[seg.last()])
            synchronized(this) {
                when {
                    seg[1] == bucket && seg.size > 2 -> oss(ex, path.substring(bucket.length + 2), body)
                    else -> {
                        val token = ex.requestHeaders.getFirst("token") ?: ""
                        val json = if (body.isEmpty()) JsonObject() else JsonParser.parseString(String(body)).asJsonObject
                        val reply = api(path, q, json, token, tokens[token], ex.requestHeaders.getFirst("uniqueId") ?: "")
                        if (reply == null) send(ex, 404, "not found".toByteArray(), "text/plain")
                        else send(ex, 200, reply.toString().toByteArray(), "application/json;charset=utf-8")
                    }
                }
            }
        } catch (e: Exception) {
            send(ex, 500, e.toString().toByteArray(), "text/plain")
        } finally {
            ex.close()
        }
    }

    private fun api(path: String, q: Map<String, String>, body: JsonObject, token: String, user: User?, uniqueId: String): JsonObject? = when (path) {
        "/mobile-server/version/getAppStatus" -> {
            val status = data.str("app_status")
            // In audit mode every client runs as the reviewers' account.
            val auditToken = if (status == "0") issueToken(account("audit", "")) else ""
            ok("data" to obj("status" to status, "token" to auditToken))
        }
        "/mobile-server/version/getVersionInfo", "/mobile-server/version/getNewestVersion" ->
            data.getAsJsonObject("versions").get(q["tag"] ?: "release")?.let { ok("data" to it) } ?: err("10001", "no version")
        "/user-server/getPhoneVerifyCode" -> {
            val phone = q["phoneNum"] ?: ""
            if (!phone.matches(Regex("1\\d{10}"))) err("10001", "手机号格式错误")
            else { smsCodes[phone] = "%06d".format(rnd.nextInt(1000000)); ok() }
        }
        "/user-server/signIn" -> signIn(body)
        // The app clears its token before this call: without one, the uniqueId header names the account.
        "/user-server/signOut" -> { if (token.isNotEmpty()) tokens.remove(token) else tokens.values.removeAll { it.uid == uniqueId }; ok() }
        "/mobile-server/user/validateToken" -> tokens[q["token"]]?.let { ok("uid" to it.uid) } ?: badToken()
        "/mobile-server/user/getUserAccount" -> user?.let { ok("data" to userJson(it)) } ?: badToken()
        "/user-server/user/updateUserInfo" -> user?.let {
            body.str("nickname").takeIf { n -> n.isNotEmpty() }?.let { n -> it.nickname = n }
            body.str("avatar").takeIf { a -> a.isNotEmpty() }?.let { a -> it.avatar = a }
            ok()
        } ?: badToken()
        "/mobile-server/game/getGameList" -> ok("list" to arr("games").filter { matches(it, q["tags"], q["areas"]) }, "more" to "0")
        "/mobile-server/game/getGameDetails" -> arr("games").firstOrNull { it.str("id") == q["id"] }
            ?.let { obj("res" to "0", "result" to it) } ?: obj("res" to "1", "msg" to "game not found")
        "/mobile-server/acl/getAclInfo" -> {
            val acl = data.getAsJsonObject("acl")
            val rules = acl.str("rules").toByteArray()
            obj("code" to "0", "data" to obj("version" to acl.str("version"), "md5" to md5(rules),
                "yx" to Base64.getEncoder().encodeToString(rules)))
        }
        "/mobile-server/game/getGameCategoryList" ->
            ok("list" to arr("categories").filter { c -> c.getAsJsonArray("display").any { it.asString == q["display"] } })
        "/mobile-server/banner/getBannerList" -> ok("list" to data.get("banners"))
        "/mobile-server/applet/getAppletList" -> ok("list" to data.get("applets"))
        "/mobile-server/notice/getNoticeInfo" ->
            ok("data" to arr("notices").firstOrNull { it.str("position") == (q["position"] ?: "1") })
        "/mobile-server/servers/getServerList" -> ok("list" to arr("nodes").filter { n ->
            val games = n.getAsJsonArray("game_ids")
            (games.isEmpty || games.any { it.asString == q["gameId"] }) && (n.str("region").isEmpty() || n.str("region") == q["region"])
        })
        "/mobile-server/accelerationStatus" -> user?.let {
            it.accStatus = body.deepCopy().apply { addProperty("time", System.currentTimeMillis()) }
            ok()
        } ?: badToken()
        "/mobile-server/monthCard/getMonthCardList" -> ok("list" to arr("month_cards").filter { it.str("type") == (q["type"] ?: "1") })
        "/mobile-server/wxpay/createOrder", "/mobile-server/alipay/createOrder" -> createOrder(path.contains("wxpay"), q["productId"], user)
        "/mobile-server/msg/getUserMsgList" -> {
            val page = q["page"]?.toIntOrNull() ?: 1
            val size = q["size"]?.toIntOrNull() ?: 10
            val all = arr("messages").filter { (user != null || it.str("type") == "1") && q["type"].let { t -> t.isNullOrEmpty() || t == it.str("type") } &&
                it.str("uid").let { to -> to.isEmpty() || to == user?.uid } }
                .sortedByDescending { it.str("id").toInt() }
            val list = all.drop((page - 1) * size).take(size).map { m ->
                m.deepCopy().apply { addProperty("read", if (user?.read?.contains(m.str("id")) == true) "1" else "0") }
            }
            // An empty page carries no list: the app shows its empty state (and ends paging) for a missing list.
            ok("list" to list.ifEmpty { null }, "more" to if (page * size < all.size) "1" else "0")
        }
        "/mobile-server/feedback/addUserFeedback" -> if (body.str("content").isBlank()) err("10001", "反馈内容不能为空") else {
            feedback += body.deepCopy().apply { addProperty("uid", user?.uid ?: ""); addProperty("time", now()) }
            ok()
        }
        "/mobile-server/upload/getAppToken" -> {
            val ak = "STS." + hex(8)
            stsKeys[ak] = hex(16)
            ok("data" to obj("access_key_id" to ak, "access_key_secret" to hex(16), "security_token" to stsKeys[ak],
                "expiration" to fmt(System.currentTimeMillis() + HOUR), "host" to url.trimEnd('/'), "bucket" to bucket))
        }
        "/mobile-server/task/getWatchVideoInfo" -> user?.let {
            val wv = data.getAsJsonObject("watch_video")
            val left = videosLeft(it)
            ok("data" to obj("can_watch" to if (left > 0) "1" else "0", "surplus_count" to "$left",
                "total_count" to wv.str("total_count"), "reward_kcoin" to wv.str("reward_kcoin")))
        } ?: badToken()
        "/mobile-server/kcoin/getKcoinExchangeList" -> ok("list" to arr("kcoin_exchange").map { item ->
            val left = item.get("times").asInt - (user?.exchanged?.get(item.str("id")) ?: 0)
            obj("id" to item.str("id"), "name" to item.str("name"), "days" to item.str("days"),
                "kcoin" to item.str("kcoin"), "surplus_times" to "$left")
        })
        "/mobile-server/kcoin/exchange" -> user?.let { kcoinExchange(it, body.str("exchange_id")) } ?: badToken()
        else -> when {
            path.startsWith("/mobile-server/code/exchangeCode/") -> user?.let {
                val code = path.substringAfterLast("/")
                val entry = arr("exchange_codes").firstOrNull { c -> c.str("code") == code }
                if (entry == null || !usedCodes.add(code)) err("10001", "兑换码无效或已使用")
                else { extend(it, entry.str("type"), entry.str("days").toInt()); ok() }
            } ?: badToken()
            path.startsWith("/mobile-server/msg/submitMsgRead/") -> user?.let {
                val id = path.substringAfterLast("/")
                if (arr("messages").none { m -> m.str("id") == id }) err("10001", "消息不存在") else { it.read += id; ok() }
            } ?: badToken()
            else -> null
        }
    }

    private fun signIn(body: JsonObject): JsonObject {
        val user = when (body.str("sign_type")) {
            "1" -> {
                val phone = body.str("phone_num")
                if (phone.isEmpty() || smsCodes[phone] != body.str("phone_vcode")) return err("10002", "验证码错误")
                smsCodes.remove(phone)
                account(phone, phone)
            }
            "3" -> body.str("wx_code").takeIf { it.isNotEmpty() }?.let { account("wx:$it", "") }
            "4" -> body.str("access_token").takeIf { it.isNotEmpty() }?.let { account("onekey:$it", "") }
            else -> null
        } ?: return err("10001", "登录参数错误")
        return ok("unique_id" to user.uid, "token" to issueToken(user))
    }

    private fun createOrder(wechat: Boolean, productId: String?, user: User?): JsonObject {
        user ?: return badToken()
        val card = arr("month_cards").firstOrNull { it.str("id") == productId } ?: return err("10001", "商品不存在")
        val order = Order(SimpleDateFormat("yyyyMMddHHmmss").format(Date()) + hex(4), user.uid, card, if (wechat) "wechat" else "alipay")
        orders[order.id] = order
        val pay = data.getAsJsonObject("pay")
        if (!wechat) {
            val biz = obj("out_trade_no" to order.id, "total_amount" to card.str("real_amount"), "subject" to card.str("name"))
            val params = sortedMapOf("app_id" to pay.str("alipay_app_id"), "biz_content" to biz.toString(),
                "method" to "alipay.trade.app.pay", "charset" to "utf-8", "timestamp" to now(), "version" to "1.0")
            val plain = params.entries.joinToString("&") { "${it.key}=${it.value}" }
            val signed = params + ("sign" to md5((plain + pay.str("key")).toByteArray()))
            return ok("order" to signed.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" })
        }
        val params = sortedMapOf("appid" to pay.str("wechat_app_id"), "partnerid" to pay.str("wechat_partner_id"),
            "prepayid" to "wx" + order.id, "package" to "Sign=WXPay", "noncestr" to hex(16),
            "timestamp" to "${System.currentTimeMillis() / 1000}")
        val sign = md5((params.entries.joinToString("&") { "${it.key}=${it.value}" } + "&key=" + pay.str("key")).toByteArray())
        return ok("data" to obj("app_id" to params["appid"], "partner_id" to params["partnerid"], "prepay_id" to params["prepayid"],
            "expan" to params["package"], "nonce_str" to params["noncestr"], "timestamp" to params["timestamp"], "sign" to sign))
    }

    private fun kcoinExchange(user: User, id: String): JsonObject {
        val item = arr("kcoin_exchange").firstOrNull { it.str("id") == id } ?: return err("10001", "兑换项不存在")
        val used = user.exchanged[id] ?: 0
        val cost = item.get("kcoin").asInt
        if (used >= item.get("times").asInt) return err("10003", "兑换次数已用完")
        if (user.kcoin < cost) return err("10004", "K币不足")
        user.kcoin -= cost
        user.exchanged[id] = used + 1
        extend(user, "1", item.get("days").asInt)
        return ok("data" to obj("kcion" to "${user.kcoin}", "vip_expire" to fmt(user.vipEnd)))
    }

    private fun account(key: String, phone: String) = users.getOrPut(key) { User("${10000 + users.size}", phone) }

    private fun issueToken(user: User) = hex(16).also { tokens[it] = user }

    private fun videosLeft(user: User): Int {
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        if (user.videoDay != today) { user.videoDay = today; user.videos = 0 }
        return data.getAsJsonObject("watch_video").get("total_count").asInt - user.videos
    }

    private fun extend(user: User, type: String, days: Int) {
        val now = System.currentTimeMillis()
        if (type == "2") user.svipEnd = maxOf(now, user.svipEnd) + days * DAY
        else user.vipEnd = maxOf(now, user.vipEnd) + days * DAY
    }

    private fun userJson(u: User): JsonObject {
        val now = System.currentTimeMillis()
        return obj("uid" to u.uid, "mobile" to u.phone, "nickname" to u.nickname, "avatar_url" to u.avatar,
            "is_vip" to if (u.vipEnd > now) "1" else "0", "expiry_date" to if (u.vipEnd > 0) fmt(u.vipEnd) else "",
            "is_svip" to if (u.svipEnd > now) "1" else "0", "svip_expiry_date" to if (u.svipEnd > 0) fmt(u.svipEnd) else "",
            "vip_days" to "${maxOf(0L, (u.vipEnd - now + DAY - 1) / DAY)}", "status" to "1",
            "current_server_time" to fmt(now), "kcoin" to "${u.kcoin}")
    }

    private fun matches(game: JsonObject, tags: String?, areas: String?): Boolean {
        val tag = game.str("tag").toIntOrNull() ?: 0
        val tagOk = tags.isNullOrEmpty() || tags.split(",").any { (it.trim().toIntOrNull() ?: 0) and tag != 0 }
        return tagOk && (areas.isNullOrEmpty() || areas.split(",").any { it.trim() in game.str("area").split(",") })
    }

    /** The object storage: the SDK PUTs path-style /bucket/key signed with a key from getAppToken. */
    private fun oss(ex: HttpExchange, key: String, body: ByteArray) {
        if (ex.requestMethod != "PUT") return sendFile(ex, uploads["$bucket/$key"])
        val ak = ex.requestHeaders.getFirst("Authorization")?.removePrefix("OSS ")?.substringBefore(":")
        // The stub checks only that the key id was issued by getAppToken and that the
        // x-oss-security-token header matches that key's token; the signature after the colon is
        // never verified, unlike OSS, which rejects a request whose signature does not match.
        if (ak == null || stsKeys[ak] == null || stsKeys[ak] != ex.requestHeaders.getFirst("x-oss-security-token")) {
            val xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>InvalidAccessKeyId</Code><Message>bad key</Message></Error>"
            return send(ex, 403, xml.toByteArray(), "application/xml")
        }
        uploads["$bucket/$key"] = body
        ex.responseHeaders.add("ETag", "\"${md5(body).uppercase()}\"")
        ex.responseHeaders.add("x-oss-request-id", hex(12))
        send(ex, 200, ByteArray(0), "application/xml")
    }

    private fun sendFile(ex: HttpExchange, bytes: ByteArray?) {
        bytes ?: return send(ex, 404, "not found".toByteArray(), "text/plain")
        ex.responseHeaders.add("Accept-Ranges", "bytes")
        val range = ex.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.split("-")
        if (range == null) return send(ex, 200, bytes, "application/octet-stream", stallFiles)
        val start = range[0].toInt()
        val end = range.getOrNull(1)?.toIntOrNull()?.coerceAtMost(bytes.size - 1) ?: (bytes.size - 1)
        ex.responseHeaders.add("Content-Range", "bytes $start-$end/${bytes.size}")
        send(ex, 206, bytes.copyOfRange(start, end + 1), "application/octet-stream", stallFiles)
    }

    private fun send(ex: HttpExchange, code: Int, bytes: ByteArray, type: String, stall: Boolean = false) {
        ex.responseHeaders.add("Content-Type", type)
        ex.responseHeaders.add("Cache-Control", "no-store")
        val head = ex.requestMethod == "HEAD"
        if (head) ex.responseHeaders.add("Content-Length", "${bytes.size}")
        ex.sendResponseHeaders(code, if (head || bytes.isEmpty()) -1 else bytes.size.toLong())
        if (head) return
        val half = if (stall && bytes.size > 1) bytes.size / 2 else 0
        ex.responseBody.write(bytes, 0, half)
        ex.responseBody.flush()
        while (half > 0 && stallFiles) Thread.sleep(20)
        ex.responseBody.write(bytes, half, bytes.size - half)
    }

    /** Builds the package a download_url under files/ names: .apk, .apks (split set) or .xapk. */
    private fun makeFile(item: JsonObject) {
        val name = item.str("download_url").takeIf { it.startsWith(url + "files/") }?.substringAfterLast("/") ?: return
        val pkg = item.str("package_name")
        val code = item.str("version_code")
        fun apk(split: String?) = zip("AndroidManifest.xml" to manifest(listOfNotNull("package" to pkg,
            "versionCode" to code.toInt(), split?.let { "split" to it })))
        files[name] = when (name.substringAfterLast(".")) {
            "apks" -> zip("base.apk" to apk(null), "split_config.mdpi.apk" to apk("config.mdpi"),
                "split_config.xxhdpi.apk" to apk("config.xxhdpi"))
            "xapk" -> zip("$pkg.apk" to apk(null))
            else -> apk(null)
        }
    }

    /** A compiled (binary XML) AndroidManifest.xml: one <manifest> element with these attributes. */
    private fun manifest(attrs: List<Pair<String, Any>>): ByteArray {
        val strings = (listOf("manifest") + attrs.flatMap { (k, v) -> listOfNotNull(k, v as? String) }).distinct()
        val poolSize = 28 + strings.size * 4 + (strings.sumOf { it.length * 2 + 4 } + 3) / 4 * 4
        val elementSize = 36 + attrs.size * 20
        val b = ByteBuffer.allocate(8 + poolSize + elementSize + 24).order(ByteOrder.LITTLE_ENDIAN)
        b.putShort(3).putShort(8).putInt(b.capacity())
        // string pool, UTF-16
        b.putShort(1).putShort(28).putInt(poolSize).putInt(strings.size).putInt(0).putInt(0).putInt(28 + strings.size * 4).putInt(0)
        strings.fold(0) { off, s -> b.putInt(off); off + s.length * 2 + 4 }
        strings.forEach { s -> b.putShort(s.length.toShort()); s.forEach { b.putChar(it) }; b.putShort(0) }
        // start element: line, comment, ns, name, attribute start/size/count, id/class/style index
        b.position(8 + poolSize)
        b.putShort(0x102).putShort(16).putInt(elementSize).putInt(1).putInt(-1).putInt(-1).putInt(0)
            .putShort(20).putShort(20).putShort(attrs.size.toShort()).putShort(0).putShort(0).putShort(0)
        for ((k, v) in attrs) {
            // ns, name, raw value, then a typed value: size, 0, type (0x03 string, 0x10 int), data
            val s = strings.indexOf(v as? String)
            b.putInt(-1).putInt(strings.indexOf(k)).putInt(s).putShort(8).put(0)
                .put(if (s >= 0) 0x03 else 0x10).putInt(if (s >= 0) s else v as Int)
        }
        b.putShort(0x103).putShort(16).putInt(24).putInt(1).putInt(-1).putInt(-1).putInt(0)
        return b.array()
    }

    private fun zip(vararg entries: Pair<String, ByteArray>): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { z -> entries.forEach { z.putNextEntry(ZipEntry(it.first)); z.write(it.second); z.closeEntry() } }
        return out.toByteArray()
    }

    private fun ok(vararg kv: Pair<String, Any?>) = obj("ret" to "0", "errcode" to "0", "errinfo" to "", *kv)

    private fun err(code: String, info: String) = obj("ret" to code, "errcode" to code, "errinfo" to info)

    private fun badToken() = err("20001", "token invalid")

    private fun obj(vararg kv: Pair<String, Any?>) = JsonObject().apply { kv.forEach { (k, v) -> if (v != null) add(k, gson.toJsonTree(v)) } }

    private fun arr(name: String): List<JsonObject> = (data.get(name) as JsonArray).map { it.asJsonObject }

    private fun JsonObject.str(name: String) = get(name)?.takeIf { it.isJsonPrimitive }?.asString ?: ""

    private fun hex(n: Int) = ByteArray(n).also(rnd::nextBytes).joinToString("") { "%02x".format(it) }

    private fun md5(b: ByteArray) = MessageDigest.getInstance("MD5").digest(b).joinToString("") { "%02x".format(it) }

    private fun fmt(t: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(t))

    private fun now() = fmt(System.currentTimeMillis())

    companion object {
        private const val HOUR = 3600_000L
        private const val DAY = 24 * HOUR

        fun start(port: Int = 0): Backend {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            server.executor = Executors.newCachedThreadPool { r -> Thread(r).apply { isDaemon = true } }
            return Backend(server).also { server.start() }
        }
    }
}
