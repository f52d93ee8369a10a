package app.location

import androidx.compose.foundation.lazy.LazyListState

// A lazy list's snapshot readers under the name the app's snapshotFlow blocks give them.

/** Kind 1: the list's layout info (a home stream row's, read by app/home/stream/HomeFlowCollector). */
class MapCollector(val listState: LazyListState, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        1 -> listState.layoutInfo
        else -> error("MapCollector kind $kind is not joined")
    }
}

/** The location service under the name app/dispatch9/LambdaDispatcher (kinds 4, 5) imports. */
typealias LocationService = location.LocationService
