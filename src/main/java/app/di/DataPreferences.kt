/*
 * Wraps a lazily created preferences DataStore with suspend getters and setters for Booleans,
 * strings and a JSON-encoded LoginInfo. Every public suspend call first runs checkMainThread.
 * Reads take the first snapshot from a typed flow over the store's data. Writes go through edit
 * with small lambda classes, and the string and login writers remove the key instead of storing an
 * empty value.
 */
package app.di

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.config.ThreadCheckConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import com.dortefen.service.api.login.LoginInfo

public class DataPreferences(internal val application: Application, internal val prefsName: String) {
    private val store: Lazy<DataStore<Preferences>> = lazy { StoreFactory(this) }

    init {
        // Creates the store and reads its first snapshot on the main dispatcher without making the
        // constructor suspend.
        CoroutineScope(Dispatchers.Main).launch(block = LoadDataLambda(this))
    }

    /**
     * ignoreUnknownKeys lets stored JSON with fields the serializer does not know still decode
     * instead of throwing.
     */
    public val json: Lazy<Json> = lazy { Json { ignoreUnknownKeys = true } }

    public fun getStore(): DataStore<Preferences> = store.value

    public suspend fun getBoolean(key: String, defaultValue: Boolean): Boolean? {
        checkMainThread()
        val data = getStore().data
        return BoolPrefFlow(data, key, defaultValue).first()
    }

    public suspend fun getString(key: String, defaultValue: String): String? {
        checkMainThread()
        val data = getStore().data
        return PrefValueFlow<String?>(data, key, defaultValue, 1).first()
    }

    public suspend fun remove(key: String) {
        checkMainThread()
        // Keys compare by name alone, so this removes the key whatever type its value has.
        getStore().edit { NameSetterAction(key).run(it) }
    }

    public suspend fun setBoolean(name: String, value: Boolean) {
        checkMainThread()
        val key = booleanPreferencesKey(name)
        getStore().edit(SaveBooleanLambda(key, value))
    }

    public suspend fun setString(name: String, value: String) {
        checkMainThread()
        val key = stringPreferencesKey(name)
        // An empty value removes the key rather than storing an empty string.
        getStore().edit(SaveStringLambda(value, key))
    }

    /** The login info saved by [save], or null when none is stored or it does not decode. */
    public suspend fun load(serializer: KSerializer<LoginInfo>): LoginInfo? {
        checkMainThread()
        // The stored "login_info" string (DispatchingFlow 0) decoded (PrefCollector 0): none stored, or one that does not decode, gives null.
        return PrefValueFlow<LoginInfo?>(DispatchingFlow(getStore().data, 0), this, serializer, 0).first()
    }

    public suspend fun save(info: LoginInfo?, serializer: KSerializer<LoginInfo>) {
        checkMainThread()
        getStore().edit(SaveLoginInfoLambda(info, this, serializer))
    }

    public fun checkMainThread() {
        // Throws only when the config check is enabled and the caller is not on the main looper's
        // thread; with the check off, any thread passes.
        if (ThreadCheckConfig.instance.isEnabled() && Thread.currentThread() != application.mainLooper.thread) {
            val message = "WBDataPreferences must be called in main thread. Current Thread is " + Thread.currentThread().name
            throw IllegalStateException(message.toString())
        }
    }
}
