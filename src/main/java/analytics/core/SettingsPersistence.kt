package analytics.core

import android.content.SharedPreferences
import app.analytics.EventFileStore

/**
 * Subscribes the event store to the client's state of type [S], keeping each state's settings in
 * its preferences (threshold, interval, AES key), where the next start reads them.
 */
internal suspend inline fun <reified S : Any> EventFileStore.updateSettings() {
    val prefs = storage
    val persist: suspend (Any?) -> Unit = { state ->
        val settings = (state as AppState).settings
        prefs.putLong(settings.flushThreshold, "FlushThreshold")
        prefs.putLong(settings.flushInterval, "FlushInterval")
        (prefs.preferences as SharedPreferences).edit().putString("AesKeychain", settings.aesKeychain).commit()
    }
    store.subscribe(this, S::class, true, ioDispatcher, persist)
}
