package app.di

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The stored boolean for [key] in each preferences snapshot, or [defaultValue] when absent.
 */
class BoolPrefFlow(
    private val upstream: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Boolean,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(BoolPrefReader(collector, key, defaultValue))
    }
}
