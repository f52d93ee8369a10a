package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The holder the dalritia refreshes (FetchAndPost*, FetchCityInfo*, DispatchingSuspendFunction kinds 0
 * and 2) write to, written from their calls: the scope they launch on and the value they store.
 * Not the Media3 decoder factory of the same name in LibraryNames.kt.
 */
class ChannelTypeConverters(val scope: CoroutineScope) {
    val stateFlow = MutableStateFlow<Any?>(null)
}
