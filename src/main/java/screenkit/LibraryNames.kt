@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package screenkit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

object ScreenKit {
    @JvmStatic fun defaultExtras(owner: ViewModelStoreOwner): CreationExtras =
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty

    /** Once the list has been scrolled, asks for more when its last visible item is within [threshold] of its end and [onEvent] allows it. */
    @JvmStatic fun LoadMoreHandler(listState: LazyStaggeredGridState, onEvent: Function0<*>, threshold: Int, onLoadMore: Function0<*>, composer: Composer, changed: Int) =
        (@Composable {
            LaunchedEffect(listState) {
                snapshotFlow { listState.canScrollBackward && listState.layoutInfo.let { (it.visibleItemsInfo.lastOrNull()?.index ?: -1) >= it.totalItemsCount - threshold } }
                    .collect { atEnd -> if (atEnd && onEvent.invoke() != false) onLoadMore.invoke() }
            }
        } as (Composer, Int) -> Unit)(composer, 1)

    /** The app-update dialog: nothing to show while no update is offered. */
    @JvmStatic fun UpdateDialog(onItem: Function1<*, *>, onDismiss: Function0<*>, composer: Composer, changed: Int) = Unit
}
