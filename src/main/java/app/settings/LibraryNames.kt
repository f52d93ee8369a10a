package app.settings

/** The settings a provider hands out (app/runtime/TypedHolder's Provider). */
typealias AppSettings = settings.SettingsConfig

/** The preference MapEventHandler's last kind reads from the DataStore and sends on: its key [text]. */
object PreferenceKeys {
    @JvmField val text = androidx.datastore.preferences.core.stringPreferencesKey("text")
}

/** A text preference as read (null when unset). */
data class TextPreference(val value: String?)

/** Crashlytics' settings JSON parser (SettingsJsonTransform). */
interface SettingsParser {
    fun parseSettings(settingsRequest: app.request.SettingsRequest, json: org.json.JSONObject): SettingsData
}

/** Crashlytics' parsed settings: expiry, session limits, feature flags and on-demand upload rate. */
data class SettingsData(
    val expiresAtMillis: Long,
    val sessionData: app.config.ExceptionConfig,
    val featureFlagData: app.dispatch3.FeatureFlags,
    val onDemandUploadRatePerMinute: Double,
    val onDemandBackoffBase: Double,
    val onDemandBackoffStepDurationSeconds: Int,
)
