/*
 * Edit action for the "login_info" key: it stores the LoginInfo as JSON through the shared Json
 * instance, or removes the key.
 */
package app.di

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.dortefen.service.api.login.LoginInfo
import kotlinx.serialization.KSerializer

class SaveLoginInfoLambda(private val info: LoginInfo?, private val prefs: DataPreferences, private val serializer: KSerializer<LoginInfo>) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        val data = stringPreferencesKey("login_info")
        // A null info clears the stored entry instead of writing anything.
        if (info == null || info.equals("")) {
            preferences.remove(data)
        } else {
            preferences[data] = prefs.json.value.encodeToString(serializer, info)
        }
    }
}
