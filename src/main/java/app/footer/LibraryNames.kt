package app.footer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.grid.ContentState

/** The favourite grid's load-more footer (privacy/ComposeSlotLambda kind 1), as lowered code calls it. */
object LoadMoreFooter {
    /**
     * Once drawn (the grid reached its end), asks [onLoadMore] for the next page each time the grid's
     * item count changes; a tap on it runs [onRetry]. [threshold] is the caller's prefetch distance in items.
     */
    @JvmStatic
    fun Content(state: ContentState, onLoadMore: kotlin.jvm.functions.Function0<*>, threshold: Int, onRetry: kotlin.jvm.functions.Function0<*>, composer: Composer, changed: Int) =
        (@Composable {
            LaunchedEffect(state.layoutInfo.totalItemsCount) { onLoadMore() }
            Spacer(Modifier.fillMaxWidth().height(8.dp).clickable { onRetry() })
        } as (Composer, Int) -> Unit)(composer, 1)
}
