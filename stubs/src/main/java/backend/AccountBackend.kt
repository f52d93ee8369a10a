// Part of the app backend's replacement (see LocalBackend.kt): deleting an account (the app's code
// names no endpoint for it, so this one is invented: POST /ucenter/account/delete) and the signed-in
// user's account info (GET /auth/user/profile/info).
package backend

import com.sun.net.httpserver.HttpExchange
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/**
 * `POST /ucenter/account/delete`: deletes the account of the user the request's common headers name
 * ([AuthBackend.user]) and ends its sessions, answering the user center's envelope `{code, message}`:
 * HTTP 401 when signed out, code 404 when the account is gone already.
 * `GET /auth/user/profile/info?userId=`: that user's account info in the auth envelope `{code, msg,
 * data: {userName, email}}` (userName as the user center first names a user), when the request is
 * made by that user; code 401 otherwise.
 */
internal object AccountBackend {
    /** The answer (HTTP status, body) for [path], or null when this part doesn't serve it. */
    fun answer(exchange: HttpExchange, path: String): Pair<Int, JsonObject>? {
        if (path == "/auth/user/profile/info") return info(exchange)
        if (path != "/ucenter/account/delete") return null
        if (exchange.requestMethod != "POST") return 405 to envelope(405, "method ${exchange.requestMethod} not allowed on $path")
        val uid = AuthBackend.user(exchange.requestHeaders) ?: return 401 to envelope(401, "please log in again")
        return 200 to if (AuthBackend.delete(uid)) envelope(200, "Your account has been deleted") else envelope(404, "no such account")
    }

    private fun info(exchange: HttpExchange): Pair<Int, JsonObject> {
        if (exchange.requestMethod != "GET") return 405 to envelope(405, "method ${exchange.requestMethod} not allowed")
        val asked = exchange.requestURI.rawQuery.orEmpty().split('&').firstOrNull { it.startsWith("userId=") }?.substringAfter('=')
        val uid = AuthBackend.user(exchange.requestHeaders)?.takeIf { it == asked }
        val email = uid?.let(AuthBackend::emailOf) ?: return 200 to buildJsonObject { put("code", 401); put("msg", "please log in again") }
        return 200 to buildJsonObject {
            put("code", 200)
            put("msg", "success")
            putJsonObject("data") {
                put("userName", "user${uid.take(8)}")
                put("email", email)
            }
        }
    }

    private fun envelope(code: Int, message: String) = buildJsonObject {
        put("code", code)
        put("message", message)
    }
}
