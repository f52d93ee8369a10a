package app.widgets

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.chat.ChatListState
import app.staggered.GridScope
import app.staggered.GridState
import app.staggered.SlotCache

/** The staggered grid AppUtil.VerticalStaggeredGrid lays out: foundation's vertical staggered grid with the cached slots' columns and arrangement ([spacing] is that arrangement's). */
@Composable
fun StaggeredGridLayout(
    state: GridState,
    slots: SlotCache,
    modifier: Modifier,
    contentPadding: PaddingValues,
    reverseLayout: Boolean,
    flingBehavior: FlingBehavior,
    userScrollEnabled: Boolean,
    verticalItemSpacing: Dp,
    spacing: Dp,
    content: GridScope.() -> Unit,
) {
    LazyVerticalStaggeredGrid(
        slots.calculator.columns,
        modifier,
        state,
        contentPadding,
        reverseLayout,
        verticalItemSpacing,
        slots.calculator.arrangement,
        flingBehavior,
        userScrollEnabled,
        content,
    )
}

/** The messages of the talk [talkId], newest at the bottom: tapping, long-pressing a message or its sender's mark reports it. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChatMessages(
    state: ChatListState,
    talkId: String,
    onMessageClick: (Any?) -> Unit,
    onScrollToBottom: () -> Unit,
    onMessageLongClick: (Any?) -> Unit,
    onAvatarClick: (Any?) -> Unit,
    modifier: Modifier,
) {
    Box(modifier) {
        LazyColumn(Modifier.fillMaxSize(), state.listState, reverseLayout = true) {
            items(state.messages) { message ->
                Row(Modifier.padding(8.dp)) {
                    Text("●", Modifier.clickable { onAvatarClick(message) }.padding(end = 8.dp))
                    Text(
                        message.toString(),
                        Modifier.combinedClickable(onLongClick = { onMessageLongClick(message) }) { onMessageClick(message) },
                    )
                }
            }
        }
        // Scrolled away from the newest message: a button brings it back.
        if (state.listState.firstVisibleItemIndex > 0) {
            TextButton(onScrollToBottom, Modifier.align(Alignment.BottomEnd)) { Text("↓") }
        }
    }
}

/** Shown when a load failed: the first commit's error page (AppScreens' errorInfoView) with a retry button. */
@Composable
fun FallbackContent(onRetry: () -> Unit) = app.screen.errorInfoView(
    loadstate.ErrorInfo(null, null, loadstate.TextRes(com.ok.intl.R.string.core_network_error, null), loadstate.TextRes(com.ok.intl.R.string.web_retry, null)),
    onRetry, Modifier.fillMaxSize(), androidx.compose.runtime.currentComposer, 0, 0
)
