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
 * Each item of the row over [listState] that comes into view, once per [state], is reported shown by the first
 * commit's TrackableLazyListEffect (kind 1: an OnItemExpose event to the row's view model, HomeStreamViewModel);
 * [onItemAction] and [onItemAt] are the row's own action callbacks.
 */
@Composable
fun StreamLazyList(listState: LazyListState, state: StreamState, onItemAction: (String?) -> Unit, onItemAt: (Int) -> Unit) {
    val viewModel = org.koin.androidx.compose.koinViewModel<app.home.stream.HomeStreamViewModel>()
    val expose = remember(state, viewModel) { app.compose.lambda2.TrackableLazyListEffect(state.items, { viewModel.handleItemClick(it) {} }, 1) }
    LaunchedEffect(listState, state) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.map { it.index } }
            .collect { visible -> visible.filter { it < state.items.size && state.shown.add(it) }.forEach(expose) }
    }
}
