// Part of the app backend's replacement (see LocalBackend.kt): the user center endpoints of the
// Mine tab and the profile editor, answered from profiles kept in memory.
package backend

import com.sun.net.httpserver.HttpExchange
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/**
 * The user center: one profile per user, created on the user's first request and changed by
 * `POST /ucenter/profile/update`. The user is the one the request's common headers name with a ticket
 * issued to them ([AuthBackend.user]); any other request is answered as logged out. Answers carry the user center's
 * envelope `{code, message, data}`.
 * - `GET /ucenter/index`: the Mine page body: the user's profile (none when logged out), the post
 *   count, and the policy and support links;
 * - `GET /easypost/api/myPost/getTotal`: how many posts the user has (code 401 when logged out);
 * - `GET /ucenter/profile/phone-patterns`: every country's area code and phone length;
 * - `POST /ucenter/profile/update` with `{username, areaCode, phoneNumber, avatar}`: replaces
 *   those fields of the user's profile; HTTP 401 when logged out, code 400 for a blank name or a
 *   phone number longer than its area code allows.
 */
internal class ProfileBackend(private val countries: () -> JsonArray) {
    private class Profile(val userId: String, var username: String, var areaCode: String = "", var phoneNumber: String = "", var avatar: String = "")

    private val profiles = mutableMapOf<String, Profile>()
    private val posts = mutableMapOf<String, MutableList<String>>()

    /** The handler for [path] and [method] (given the exchange and its body), or null when this part serves neither. */
    fun handler(path: String, method: String): ((HttpExchange, String) -> Pair<Int, JsonObject>)? = when (path to method) {
        "/ucenter/index" to "GET" -> { exchange, _ -> index(exchange) }
        "/easypost/api/myPost/getTotal" to "GET" -> { exchange, _ -> total(exchange) }
        "/ucenter/profile/phone-patterns" to "GET" -> { _, _ -> 200 to envelope(200, "success", buildJsonObject { put("list", phonePatterns()) }) }
        "/ucenter/profile/update" to "POST" -> ::update
        else -> null
    }

    /** Whether this part serves [path] with some method. */
    fun serves(path: String) = path in setOf("/ucenter/index", "/easypost/api/myPost/getTotal", "/ucenter/profile/phone-patterns", "/ucenter/profile/update")

    /** The name of user [uid] as the user center holds it (its default before the user's first visit). */
    @Synchronized
    fun nameOf(uid: String): String = profiles[uid]?.username ?: "user${uid.take(8)}"

    @Synchronized
    private fun profileOf(exchange: HttpExchange): Profile? {
        val uid = AuthBackend.user(exchange.requestHeaders) ?: return null
        return profiles.getOrPut(uid) { Profile(uid, nameOf(uid)) }
    }

    private fun index(exchange: HttpExchange): Pair<Int, JsonObject> {
        val profile = profileOf(exchange)
        val site = "https://help.marketplace.example"
        val data = buildJsonObject {
            put("isLogin", profile != null)
            if (profile != null) putJsonObject("headerInfo") {
                put("avatar", profile.avatar)
                put("username", profile.username)
                put("areaCode", profile.areaCode)
                put("phoneNumber", profile.phoneNumber)
                put("userId", profile.userId)
                put("email", "${profile.userId}@mail.example")
            }
            if (profile != null) put("postCount", postsOf(profile).size.toString())
            putJsonObject("settings") {
                put("privacy", "$site/s/privacy")
                put("terms", "$site/s/terms")
                putJsonObject("support") {
                    put("about", "$site/s/about")
                    put("faq", "$site/s/faq")
                    put("feedback", "$site/s/feedback")
                }
            }
        }
        return 200 to envelope(200, "success", data)
    }

    private fun total(exchange: HttpExchange): Pair<Int, JsonObject> {
        val profile = profileOf(exchange) ?: return 200 to envelope(401, "not logged in", null)
        return 200 to envelope(200, "success", JsonPrimitive(postsOf(profile).size))
    }

    @Synchronized
    private fun postsOf(profile: Profile) = posts.getOrPut(profile.userId) { mutableListOf() }

    private fun phonePatterns() = JsonArray(countries().map { it.jsonObject }.map { country ->
        buildJsonObject {
            put("coutryCode", country["code"]!!.jsonPrimitive.content)
            put("areaCode", country["areaCode"]!!.jsonPrimitive.content)
            put("phoneLength", country["phoneLength"]!!.jsonPrimitive.content.toInt())
        }
    })

    private fun update(exchange: HttpExchange, text: String): Pair<Int, JsonObject> {
        val profile = profileOf(exchange) ?: return 401 to envelope(401, "please log in again", null)
        val body = runCatching { Json.parseToJsonElement(text).jsonObject }
            .getOrNull() ?: return 200 to envelope(400, "the body is not a JSON object", null)
        fun field(name: String) = (body[name] as? JsonPrimitive)?.content.orEmpty()
        val username = field("username").trim()
        val areaCode = field("areaCode")
        val phoneNumber = field("phoneNumber")
        val limit = phonePatterns().map { it.jsonObject }.firstOrNull { it["areaCode"]!!.jsonPrimitive.content == areaCode }
            ?.get("phoneLength")?.jsonPrimitive?.content?.toInt()
        return when {
            username.isEmpty() -> 200 to envelope(400, "the user name is empty", null)
            limit != null && phoneNumber.length > limit -> 200 to envelope(400, "the phone number is longer than $limit digits", null)
            else -> synchronized(this) {
                profile.username = username
                profile.areaCode = areaCode
                profile.phoneNumber = phoneNumber
                profile.avatar = field("avatar")
                200 to envelope(200, "saved", null)
            }
        }
    }

    private fun envelope(code: Int, message: String, data: JsonElement?) = buildJsonObject {
        put("code", code)
        put("message", message)
        if (data != null) put("data", data)
    }
}
