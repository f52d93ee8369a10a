@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package screenkit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

object ScreenKit {
    @JvmStatic fun defaultExtras(owner: ViewModelStoreOwner): CreationExtras =
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty

    /** Asks for more when the list's last visible item is within [threshold] of its end. */
    @JvmStatic fun LoadMoreHandler(listState: LazyListState, onEvent: Function0<*>, threshold: Int, onLoadMore: Function0<*>, composer: Composer, changed: Int) =
        (@Composable {
            LaunchedEffect(listState) {
                snapshotFlow { listState.layoutInfo.let { (it.visibleItemsInfo.lastOrNull()?.index ?: -1) to it.totalItemsCount } }
                    .collect { (last, total) -> if (total > 0 && last >= total - threshold) { onEvent.invoke(); onLoadMore.invoke() } }
            }
        } as (Composer, Int) -> Unit)(composer, 1)

    /** The app-update dialog: nothing to show while no update is offered. */
    @JvmStatic fun UpdateDialog(onItem: Function1<*, *>, onDismiss: Function0<*>, composer: Composer, changed: Int) = Unit
}
