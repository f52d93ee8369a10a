@file:Suppress("UNCHECKED_CAST")

package screens

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.favorite.FavoriteScreenData
import app.loadstate.LoadState
import app.startup.AppUtil
import com.ok.intl.feature.main.screen.favorite.data.FavoriteItemData
import favorite.buildListContent
import loadmore.IdleLoadState

/** The list bodies ok/feature/lambda/ScreenContent draws, in its lowered call shape (…, composer, changed[, defaults]). */
object ScreenComposables {
    /**
     * Compose foundation's LazyColumn (kind 0: the talk list); a set [defaults] bit leaves that
     * argument at LazyColumn's default (bit 3 reverseLayout, 5 horizontalAlignment, 6 flingBehavior,
     * 7 userScrollEnabled).
     */
    @JvmStatic
    fun VerticalList(
        modifier: Modifier, state: LazyListState, contentPadding: PaddingValues, reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean, content: Function1<*, *>, composer: Composer, changed: Int, defaults: Int,
    ) = (@Composable {
        LazyColumn(
            modifier, state, contentPadding, reverseLayout && defaults and 8 == 0, verticalArrangement,
            horizontalAlignment ?: Alignment.Start, flingBehavior ?: ScrollableDefaults.flingBehavior(),
            userScrollEnabled || defaults and 128 != 0, content as LazyListScope.() -> Unit,
        )
    } as (Composer, Int) -> Unit)(composer, 1)

    /**
     * The favourites in two columns (kind 1): ChatComposeHelpers.FavoriteContent (favorite/ComposeScreenContent
     * kind 0 restarts it); its footer loads the next page
     * ([onLoadMore], also its retry) only while [canLoadMore] says one may be asked for, and shows
     * [loadState]. No [data] draws nothing.
     */
    @JvmStatic
    fun FavoriteList(
        modifier: Modifier, data: FavoriteScreenData?, loadState: LoadState?, canLoadMore: Function0<*>,
        onItemClick: Function1<*, *>, onItemRemove: Function1<*, *>, onLoadMore: Function0<*>,
        gridState: LazyStaggeredGridState, composer: Composer, changed: Int,
    ) {
        val more = { if (canLoadMore() == true) onLoadMore() }
        if (data != null) app.chat.compose.ChatComposeHelpers.FavoriteContent(
            modifier, data, loadState ?: IdleLoadState, more, onItemClick, onItemRemove, more, gridState, composer, changed,
        )
    }
}
