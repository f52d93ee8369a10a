// Part of the backend replacement (LocalBackend): the analytics client's own endpoints (their paths
// are invented, see config/SettingsApi.kt), with the events received kept in memory.
package backend

import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The analytics endpoints, answering `{code, data}` with HTTP 200:
 * - `GET /analytics/settings`: the report settings, `{reportInterval, reportThreshold, keychain}`,
 *   the keychain being a 16-character AES key made at start ([keychain]);
 * - `POST /analytics/report`: a batch of events (one serialized event a line), AES/GCM/NoPadding
 *   with that key, its 12-byte IV first, in Base64; kept in [events] when it decrypts, else refused
 *   (code 400).
 */
object AnalyticsBackend {
    private val random = SecureRandom()
    private const val LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

    /** The AES key the settings hand out. */
    @JvmStatic
    val keychain: String = String(CharArray(16) { LETTERS[random.nextInt(LETTERS.length)] })

    /** The settings answered: seconds between timed reports, events before a report. */
    @Volatile
    var reportInterval = 30L
    @Volatile
    var reportThreshold = 20L

    private val received = ArrayList<String>()

    /** The events received so far, decrypted, in arrival order. */
    @JvmStatic
    @Synchronized
    fun events(): List<String> = received.toList()

    /** The answer (HTTP status, body) for [path], or null when the path is not an analytics endpoint. */
    @Synchronized
    fun answer(path: String, method: String, body: String): Pair<Int, JsonElement>? {
        val expected = when (path) {
            "/analytics/settings" -> "GET"
            "/analytics/report" -> "POST"
            else -> return null
        }
        if (method != expected) return 405 to envelope(405, null)
        if (path == "/analytics/settings") {
            return 200 to envelope(200, buildJsonObject {
                put("reportInterval", reportInterval)
                put("reportThreshold", reportThreshold)
                put("keychain", keychain)
            })
        }
        val events = runCatching {
            val bytes = Base64.getDecoder().decode(body.trim())
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            val key = SecretKeySpec(keychain.toByteArray(Charsets.UTF_8), "AES")
            cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, bytes, 0, 12))
            cipher.doFinal(bytes, 12, bytes.size - 12).decodeToString()
        }.getOrNull() ?: return 200 to envelope(400, null)
        received += events.split('\n').filter { it.isNotEmpty() }
        return 200 to envelope(200, null)
    }

    private fun envelope(code: Int, data: JsonElement?) = buildJsonObject {
        put("code", code)
        put("data", data ?: JsonNull)
    }
}
