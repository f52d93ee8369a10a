package app.di

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [upstream] collected through PrefCollector [kind]: 1, the string preference named [second] or the
 * default [third]; 0, the string decoded by DataPreferences [second] with the serializer [third].
 */
class PrefValueFlow<T>(private val upstream: Flow<Any?>, private val second: Any?, private val third: Any?, private val kind: Int) : Flow<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) =
        upstream.collect(PrefCollector(collector as FlowCollector<Any?>, second, third, kind))
}
