package loadmore

/** The list footer: no next page is being loaded. */
object IdleLoadState : app.loadstate.LoadState

/** The list footer: the next page is loading; [textRes] is the footer text (null: none), [style] its look. */
data class LoadingState(val textRes: Int?, val style: Int) : app.loadstate.LoadState

/** The chat page's paging state (the name chat/ChatComposables.kt uses). */
typealias LoadMoreUiState = app.mapload.LoadMoreStateType

/**
 * Loads the chat's next page (ChatViewModel.relist) each time the list is scrolled to within
 * [threshold] items of its end while [state] says more can be loaded (Idle or HasMore).
 */
suspend fun observeLoadMore(
    scrollState: androidx.compose.foundation.lazy.LazyListState,
    viewModel: app.chat.retry.ChatViewModel,
    threshold: Int,
    state: androidx.compose.runtime.State<LoadMoreUiState>,
) {
    androidx.compose.runtime.snapshotFlow {
        val info = scrollState.layoutInfo
        val last = info.visibleItemsInfo.lastOrNull()?.index ?: -1
        info.totalItemsCount > 0 && last >= info.totalItemsCount - 1 - threshold
    }.collect { nearEnd ->
        val current = state.value
        if (nearEnd && (current == app.mapload.LoadMoreStateType.Idle || current == app.mapload.LoadMoreStateType.HasMore)) viewModel.relist()
    }
}
