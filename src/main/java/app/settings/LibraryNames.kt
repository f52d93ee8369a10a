package app.settings

/** The settings a provider hands out (app/runtime/TypedHolder's Provider). */
typealias AppSettings = settings.SettingsConfig

/** The preference MapEventHandler's last kind reads from the DataStore and sends on: its key [text]. */
object PreferenceKeys {
    @JvmField val text = androidx.datastore.preferences.core.stringPreferencesKey("text")
}

/** A text preference as read (null when unset). */
data class TextPreference(val value: String?)
