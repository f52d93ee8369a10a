package tracking

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow

// A home stream row's exposure reporting (written from its caller, com/ok/intl/feature/main/screen/home/ui/stream/HomeStream.kt).

/** The row's items and the load they came with ([key]); a new load shows its items afresh. */
class StreamState(val items: List<*>, val key: String?) {
    val shown = HashSet<Int>()
}

@Composable
fun rememberStreamState(items: List<*>, key: String?): StreamState = remember(items, key) { StreamState(items, key) }

/**
 * Each item of the row over [listState] that comes into view is handed to [onItemAt] by its index,
 * once per [state]; [onItemAction] is the row's own action callback.
 */
@Composable
fun StreamLazyList(listState: LazyListState, state: StreamState, onItemAction: (String?) -> Unit, onItemAt: (Int) -> Unit) {
    LaunchedEffect(listState, state) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.map { it.index } }
            .collect { visible -> visible.filter { it < state.items.size && state.shown.add(it) }.forEach(onItemAt) }
    }
}
