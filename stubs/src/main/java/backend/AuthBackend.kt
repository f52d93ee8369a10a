// Part of the backend replacement (LocalBackend): the app's account endpoints under /auth, with
// the accounts kept in memory while the process runs.
package backend

import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * The account endpoints. Bodies are JSON objects of strings; answers carry the auth envelope
 * `{code, msg, data}` with HTTP 200, the outcome in `code`:
 * - `GET /auth/config`: the login page's terms line and its links;
 * - `GET /auth/user/public_key`: data the Base64 X.509 DER of the RSA key pair made at start, with
 *   which the app encrypts the passwords it registers or resets (RSA/ECB/PKCS1Padding, Base64);
 * - `POST /auth/user/valid/email {email}`: data true when an account has that email;
 * - `POST /auth/user/send/email_code {email, type}`: makes a 6-digit code for the email (type
 *   `register` needs an unknown email, `forget_pwd` a known one); there is no mail here, so
 *   [sentCode] gives the code to whoever runs the backend;
 * - `POST /auth/user/register {email, verifyCode, password}`: creates the account;
 * - `POST /auth/user/password/reset {email, verifyCode, newPassword}`: sets a new password (these
 *   two passwords come encrypted with the public key; one that doesn't decrypt is refused, 400);
 * - `POST /auth/user/login {email, password}`: checks the password;
 * - `POST /auth/user/password/change {email, oldPassword, newPassword}`: a new password for an old
 *   one that matches (both encrypted; a wrong old one is refused, 401);
 * - `POST /auth/user/password/add {email, newPassword}`: a first password (encrypted) for an account
 *   that has none (one that has is refused, 400);
 * - `POST /auth/user/social/login {authType, token, isRegistration}`: signs in the user a sign-in
 *   provider's token stands for (GOOGLE, FACEBOOK or APPLE; here the token is that user's id with the
 *   provider, as no provider can be asked), making a passwordless account for a new one.
 * Register, reset, login and social login answer with the session `{uid, tk}`; a code that was not sent is refused (400),
 * as is a wrong password (401). Later requests name their user with the app's common headers
 * `uid<busId>` and `tk<busId>` ([user]).
 */
object AuthBackend {
    private class Account(val uid: String, var password: String)

    private val accounts = HashMap<String, Account>()
    private val codes = HashMap<String, String>()
    /** The tickets handed out, each with the uid it was issued to. */
    private val tickets = HashMap<String, String>()
    private val random = SecureRandom()
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048, random) }.generateKeyPair()

    /** The public key the app fetches, as the Base64 of its X.509 DER. */
    @JvmStatic
    val publicKey: String = Base64.getEncoder().encodeToString(keys.public.encoded)

    /** The last code sent to [email] and not used yet, if any. */
    @JvmStatic
    @Synchronized
    fun sentCode(email: String): String? = codes[email.lowercase()]

    /**
     * The uid a request is made by: its `uid<busId>` header, when its `tk<busId>` header is a ticket
     * issued to that uid; null for a signed-out request or an unknown ticket.
     */
    @JvmStatic
    @Synchronized
    fun user(headers: com.sun.net.httpserver.Headers): String? {
        val busId = headers.getFirst("busId").orEmpty()
        val uid = headers.getFirst("uid$busId") ?: return null
        return uid.takeIf { tickets[headers.getFirst("tk$busId")] == it }
    }

    /** The email of the account of [uid], or null when no account has that uid. */
    @JvmStatic
    @Synchronized
    fun emailOf(uid: String): String? = accounts.entries.firstOrNull { it.value.uid == uid }?.key

    /** Deletes the account of [uid] and ends its sessions; false when no account has that uid. */
    @JvmStatic
    @Synchronized
    fun delete(uid: String): Boolean = accounts.values.removeIf { it.uid == uid }.also { if (it) tickets.values.removeIf { owner -> owner == uid } }

    /** The answer (HTTP status, body) for [path], or null when the path is not an account endpoint. */
    @Synchronized
    fun answer(path: String, method: String, body: String): Pair<Int, JsonElement>? {
        val handler: ((Map<String, String?>) -> JsonElement) = when (path) {
            "/auth/config" -> { _ -> config() }
            "/auth/user/public_key" -> { _ -> envelope(200, "success", JsonPrimitive(publicKey)) }
            "/auth/user/valid/email" -> ::validEmail
            "/auth/user/send/email_code" -> ::sendCode
            "/auth/user/register" -> ::register
            "/auth/user/password/reset" -> ::reset
            "/auth/user/login" -> ::login
            "/auth/user/password/change" -> ::changePassword
            "/auth/user/password/add" -> ::addPassword
            "/auth/user/social/login" -> ::socialLogin
            else -> return null
        }
        val expected = if (path == "/auth/config" || path == "/auth/user/public_key") "GET" else "POST"
        if (method != expected) return 405 to envelope(405, "method $method not allowed on $path", null)
        val fields = runCatching {
            Json.parseToJsonElement(body).jsonObject.mapValues { (it.value as? JsonPrimitive)?.contentOrNull }
        }.getOrElse { if (expected == "GET") emptyMap() else return 200 to envelope(400, "body must be a JSON object", null) }
        return 200 to handler(fields)
    }

    private fun config() = envelope(200, "success", buildJsonObject {
        put("protocolAcceptanceType", 0)
        put("protocolDesc", "By continuing you agree to our [Terms of Use] and [Privacy Policy].")
        put("protocolLinks", buildJsonArray {
            add(JsonPrimitive("https://m.marketplace.example/policy/terms"))
            add(JsonPrimitive("https://m.marketplace.example/policy/privacy"))
        })
    })

    /** The password sent encrypted with [publicKey], or null when it doesn't decrypt. */
    private fun decrypt(encrypted: String?): String? = runCatching {
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.DECRYPT_MODE, keys.private)
        cipher.doFinal(Base64.getDecoder().decode(encrypted)).decodeToString()
    }.getOrNull()

    private fun email(fields: Map<String, String?>) = fields["email"]?.trim()?.lowercase()?.takeIf { it.contains('@') }

    private fun validEmail(fields: Map<String, String?>): JsonElement {
        val email = email(fields) ?: return envelope(400, "email is required", null)
        return envelope(200, "success", JsonPrimitive(accounts.containsKey(email)))
    }

    private fun sendCode(fields: Map<String, String?>): JsonElement {
        val email = email(fields) ?: return envelope(400, "email is required", null)
        val known = accounts.containsKey(email)
        when (fields["type"]) {
            "register" -> if (known) return envelope(400, "This email is already registered", null)
            "forget_pwd" -> if (!known) return envelope(404, "No account with this email", null)
        }
        codes[email] = (100000 + random.nextInt(900000)).toString()
        return envelope(200, "The code has been sent to $email", null)
    }

    /** Takes the sent code for [email] when [code] matches it. */
    private fun useCode(email: String, code: String?): Boolean =
        (code != null && codes[email] == code).also { if (it) codes.remove(email) }

    private fun register(fields: Map<String, String?>): JsonElement {
        val email = email(fields) ?: return envelope(400, "email is required", null)
        val password = decrypt(fields["password"]) ?: return envelope(400, "password must be encrypted with the public key", null)
        if (accounts.containsKey(email)) return envelope(400, "This email is already registered", null)
        if (password.isEmpty()) return envelope(400, "password is required", null)
        if (!useCode(email, fields["verifyCode"])) return envelope(400, "Wrong verification code", null)
        val account = Account(UUID.randomUUID().toString(), password)
        accounts[email] = account
        return session(account)
    }

    private fun reset(fields: Map<String, String?>): JsonElement {
        val email = email(fields) ?: return envelope(400, "email is required", null)
        val account = accounts[email] ?: return envelope(404, "No account with this email", null)
        val password = decrypt(fields["newPassword"]) ?: return envelope(400, "newPassword must be encrypted with the public key", null)
        if (password.isEmpty()) return envelope(400, "newPassword is required", null)
        if (!useCode(email, fields["verifyCode"])) return envelope(400, "Wrong verification code", null)
        account.password = password
        return session(account)
    }

    private fun login(fields: Map<String, String?>): JsonElement {
        val email = email(fields) ?: return envelope(400, "email is required", null)
        val account = accounts[email] ?: return envelope(404, "No account with this email", null)
        if (account.password != fields["password"]) return envelope(401, "Wrong password", null)
        return session(account)
    }

    private fun changePassword(fields: Map<String, String?>): JsonElement {
        val email = email(fields) ?: return envelope(400, "email is required", null)
        val account = accounts[email] ?: return envelope(404, "No account with this email", null)
        val password = decrypt(fields["newPassword"]) ?: return envelope(400, "newPassword must be encrypted with the public key", null)
        if (password.isEmpty()) return envelope(400, "newPassword is required", null)
        if (account.password.isEmpty() || decrypt(fields["oldPassword"]) != account.password) return envelope(401, "Wrong password", null)
        account.password = password
        return envelope(200, "Your password has been changed", null)
    }

    private fun addPassword(fields: Map<String, String?>): JsonElement {
        val email = email(fields) ?: return envelope(400, "email is required", null)
        val account = accounts[email] ?: return envelope(404, "No account with this email", null)
        val password = decrypt(fields["newPassword"]) ?: return envelope(400, "newPassword must be encrypted with the public key", null)
        if (password.isEmpty()) return envelope(400, "newPassword is required", null)
        if (account.password.isNotEmpty()) return envelope(400, "This account already has a password", null)
        account.password = password
        return envelope(200, "Your password has been set", null)
    }

    private fun socialLogin(fields: Map<String, String?>): JsonElement {
        val type = fields["authType"]?.takeIf { it in setOf("GOOGLE", "FACEBOOK", "APPLE") }
            ?: return envelope(400, "authType must be GOOGLE, FACEBOOK or APPLE", null)
        val token = fields["token"]?.takeIf { it.isNotBlank() } ?: return envelope(400, "token is required", null)
        // Kept beside the email accounts under a key no email matches (it has no '@').
        val account = accounts.getOrPut("$type:$token") { Account(UUID.randomUUID().toString(), "") }
        return session(account)
    }

    private fun session(account: Account) = envelope(200, "success", buildJsonObject {
        put("uid", account.uid)
        put("tk", UUID.randomUUID().toString().also { tickets[it] = account.uid })
    })

    private fun envelope(code: Int, message: String, data: JsonElement?) = buildJsonObject {
        put("code", code)
        put("msg", message)
        put("data", data ?: JsonNull)
    }
}
