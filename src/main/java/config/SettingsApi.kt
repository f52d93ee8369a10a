package config

import analytics.core.AnalyticsClient
import analytics.core.AppState
import analytics.core.FetchSettingsLambda
import analytics.core.Settings2
import android.content.SharedPreferences
import app.analytics.EventFileStore
import app.http.HttpConnector
import app.http.HttpException
import app.serialization.SerializerRegistry
import com.dortefen.analytics.http.ResponseDto
import com.dortefen.analytics.http.SettingsDto
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineDispatcher
import network.ClientHolder

/**
 * The analytics client's own endpoints, through [HttpConnector] with the client's common headers.
 * Their host and paths are not known (the settings fetch is missing from the sources), so these are
 * invented: `GET /analytics/settings` answers `{code, data: {reportInterval, reportThreshold,
 * keychain}}`, and `POST /analytics/report` takes a batch of serialized events (one a line),
 * AES-encrypted with the keychain (AES/GCM/NoPadding, the 12-byte IV first, Base64), and answers
 * `{code}`; an HTTP error throws [HttpException]. While the system property
 * [ClientHolder.BACKEND_URL_PROPERTY] is set, they go to that base URL.
 */
object SettingsApi {
    private const val HOST = "https://www.service.example"
    private val json = SerializerRegistry.json

    /** The remote settings, or null when the request or its answer fails. */
    internal suspend fun fetchRemoteConfig(client: AnalyticsClient): ResponseDto<SettingsDto>? = runCatching {
        json.decodeFromString(ResponseDto.serializer(SettingsDto.serializer()), request(client, "/analytics/settings", null))
    }.getOrNull()

    /** Sends one batch of events, encrypted with the client's AES key; true when the endpoint took it. */
    suspend fun report(client: AnalyticsClient, events: String): Boolean {
        if (client.settings?.aesKeychain.isNullOrEmpty()) return false
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(client.getAesKey().toByteArray(Charsets.UTF_8), "AES"))
        // The random IV the cipher drew for this batch goes ahead of the ciphertext.
        val body = Base64.getEncoder().encodeToString(cipher.iv + cipher.doFinal(events.toByteArray(Charsets.UTF_8)))
        val answer = request(client, "/analytics/report", body)
        return json.decodeFromString(ResponseDto.serializer(SettingsDto.serializer()), answer).code == 200
    }

    /** GETs [path] (POSTs [body] when given) and returns the answer's text; an HTTP error throws. */
    private suspend fun request(client: AnalyticsClient, path: String, body: String?): String {
        val headers = client.configuration.commonHeader.get()
        val base = System.getProperty(ClientHolder.BACKEND_URL_PROPERTY) ?: HOST
        val connection = HttpConnector.openConnection(base + path, headers)
        try {
            if (body != null) {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            }
            if (connection.responseCode !in 200..299) {
                val answer = connection.errorStream?.use { it.readBytes().decodeToString() }
                throw HttpException(connection.responseCode, connection.responseMessage ?: path, answer)
            }
            return connection.inputStream.use { it.readBytes().decodeToString() }
        } finally {
            connection.disconnect()
        }
    }

    /** The settings the event store kept, or the defaults (100 events, 5 s, no key). */
    fun readSettingsFromPreferences(store: EventFileStore): Settings2 {
        val preferences = store.storage.preferences as SharedPreferences
        return Settings2(
            preferences.getLong("FlushThreshold", 100L),
            preferences.getLong("FlushInterval", 5L),
            preferences.getString("AesKeychain", null) ?: "",
        )
    }
}

/** The settings the event store kept ([SettingsApi.readSettingsFromPreferences]). */
fun readSettingsFromPreferences(store: EventFileStore): Settings2 = SettingsApi.readSettingsFromPreferences(store)

/**
 * After start: the client follows the settings its state store takes, and fetches the remote
 * settings on its IO dispatcher.
 */
suspend fun AnalyticsClient.runFlushCheck() {
    val client = this
    val follow: suspend (Any?) -> Unit = { state -> client.settings = (state as AppState).settings }
    getDispatcher().subscribe(pipeline, AppState::class, false, mainDispatcher.value as CoroutineDispatcher, follow)
    kotlinx.coroutines.withContext(ioDispatcher.value) { FetchSettingsLambda(client).run() }
}
