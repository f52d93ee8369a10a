// Part of the app backend's replacement (see LocalBackend.kt): the chat token that the app's backend
// mints for the chat service (Stream) for its signed-in user, at /bff/chat/createToken.
package backend

import com.sun.net.httpserver.HttpExchange
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * `/bff/chat/createToken`: the chat token of the user the request's common headers name
 * ([AuthBackend.user]) in the backend's envelope `{responseCode, responseMsg, data}`: a JWT whose
 * payload names the user (`user_id`), signed with a chat secret made at start, as Stream's user
 * tokens are. HTTP 401 when signed out.
 */
internal object ChatBackend {
    private val secret = ByteArray(32).also { SecureRandom().nextBytes(it) }

    /** The answer (HTTP status, body) for [path], or null when this part doesn't serve it. */
    fun answer(exchange: HttpExchange, path: String): Pair<Int, JsonObject>? {
        if (path != "/bff/chat/createToken") return null
        val uid = AuthBackend.user(exchange.requestHeaders) ?: return 401 to envelope(401, "please log in again", null)
        return 200 to envelope(200, "success", JsonPrimitive(token(uid)))
    }

    private fun token(uid: String): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val unsigned = listOf("""{"alg":"HS256","typ":"JWT"}""", buildJsonObject { put("user_id", uid) }.toString())
            .joinToString(".") { encoder.encodeToString(it.encodeToByteArray()) }
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }
        return unsigned + "." + encoder.encodeToString(mac.doFinal(unsigned.encodeToByteArray()))
    }

    private fun envelope(code: Int, message: String, data: JsonPrimitive?) = buildJsonObject {
        put("responseCode", code)
        put("responseMsg", message)
        if (data != null) put("data", data)
    }
}
