/*
 * Adapts a Boolean collector to preferences snapshots: each Preferences received yields the
 * Boolean stored under key, or defaultValue when that key is absent.
 */
package app.di

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class BoolPrefReader(private val delegate: FlowCollector<Boolean>, private val key: String, private val defaultValue: Boolean) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val editor = value as Preferences
        val booleanValue = editor[booleanPreferencesKey(key)] ?: defaultValue
        delegate.emit(booleanValue)
    }
}
