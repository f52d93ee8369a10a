// Part of the app backend's replacement (see LocalBackend.kt): deleting an account. The app's code
// names no endpoint for it, so this one is invented: POST /ucenter/account/delete.
package backend

import com.sun.net.httpserver.HttpExchange
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * `POST /ucenter/account/delete`: deletes the account of the user the request's common headers name
 * ([AuthBackend.user]) and ends its sessions, answering the user center's envelope `{code, message}`:
 * HTTP 401 when signed out, code 404 when the account is gone already.
 */
internal object AccountBackend {
    /** The answer (HTTP status, body) for [path], or null when this part doesn't serve it. */
    fun answer(exchange: HttpExchange, path: String): Pair<Int, JsonObject>? {
        if (path != "/ucenter/account/delete") return null
        if (exchange.requestMethod != "POST") return 405 to envelope(405, "method ${exchange.requestMethod} not allowed on $path")
        val uid = AuthBackend.user(exchange.requestHeaders) ?: return 401 to envelope(401, "please log in again")
        return 200 to if (AuthBackend.delete(uid)) envelope(200, "Your account has been deleted") else envelope(404, "no such account")
    }

    private fun envelope(code: Int, message: String) = buildJsonObject {
        put("code", code)
        put("message", message)
    }
}
