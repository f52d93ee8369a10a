@file:Suppress("UNCHECKED_CAST")

package app.chat.compose

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import favorite.buildListContent

// Compose foundation lazy layouts under the names the app's lowered files call them by.

object ChatComposeHelpers {
    /**
     * The favourites grid: the favourited items of [data] in two columns of [gridState] through the
     * first commit's favorite/ListContentBuilder.kt buildListContent (a card tap [onItemClick], its remove
     * mark [onRemove]; the footer asks [onLoadMore] for the next page, [onRetry] after a failed one, and
     * shows [pageState]). Re-run through favorite/ComposeScreenContent kind 0.
     */
    @JvmStatic fun FavoriteContent(
        modifier: Modifier, data: app.favorite.FavoriteScreenData, pageState: Any, onRetry: Function0<*>, onItemClick: Function1<*, *>,
        onRemove: Function1<*, *>, onLoadMore: Function0<*>, gridState: androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState,
        composer: Composer, changed: Int,
    ) {
        val restart = composer.startRestartGroup(-1461734418)
        (@Composable {
            app.startup.AppUtil.VerticalStaggeredGrid(
                androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells.Fixed(2), modifier, gridState,
                PaddingValues(0.dp), verticalItemSpacing = 0.dp, horizontalArrangement = Arrangement.spacedBy(0.dp),
            ) {
                buildListContent(
                    data, onItemClick as (com.ok.intl.feature.main.screen.favorite.data.FavoriteItemData) -> Unit,
                    onRemove as (com.ok.intl.feature.main.screen.favorite.data.FavoriteItemData) -> Unit, gridState,
                    onLoadMore as () -> Unit, onRetry as () -> Unit, pageState,
                )
            }
        } as (Composer, Int) -> Unit)(restart, 0)
        restart.endRestartGroup()?.updateScope(
            favorite.ComposeScreenContent(modifier, data, pageState, onRetry, onItemClick, onRemove, onLoadMore, gridState, changed) as (Composer, Int) -> Unit
        )
    }

    /** ParamsLambda kind 11's favourites grid; its body is not in the tree: draws nothing. */
    @JvmStatic fun FavoriteList(modifier: Modifier?, viewModel: favorite.FavoriteViewModel?, gridState: androidx.compose.foundation.lazy.grid.LazyGridState?, composer: Composer, changed: Int) {}
    /** ParamsLambda kind 12: one favourite card, favorite.FavoriteItem. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun FavoriteItem(item: com.ok.intl.feature.main.screen.favorite.data.FavoriteItemData, onClick: Function1<*, *>, onRemove: Function1<*, *>, composer: Composer, changed: Int) =
        (@androidx.compose.runtime.Composable { favorite.FavoriteItem(item, onClick as (com.ok.intl.feature.main.screen.favorite.data.FavoriteItemData) -> Unit, onRemove as (com.ok.intl.feature.main.screen.favorite.data.FavoriteItemData) -> Unit) } as (Composer, Int) -> Unit)(composer, 1)
    /** ComposeCallAdapter kinds 5, 6 and 15 (favourites entry, its scaffold, the login stage transition); their bodies are not in the tree: draw nothing. */
    @JvmStatic fun FavoriteEntryPoint(viewModel: favorite.FavoriteViewModel?, tabs: app.home.HomeTabsViewModel?, modifier: Modifier?, listState: androidx.compose.foundation.lazy.LazyListState?, composer: Composer, changed: Int) {}
    @JvmStatic fun ScreenScaffold(viewModel: favorite.FavoriteViewModel?, tabs: app.home.HomeTabsViewModel?, content: Function2<*, *, *>?, listState: androidx.compose.foundation.lazy.LazyListState?, composer: Composer, changed: Int) {}
    @JvmStatic fun StageTransition(state: app.login2.LoginStageState?, onStage: Function1<*, *>?, onBack: Function1<*, *>?, onClose: Function1<*, *>?, composer: Composer, changed: Int) {}
    /** LazyRow(modifier, state, contentPadding, reverseLayout, horizontalArrangement, verticalAlignment, flingBehavior, userScrollEnabled, content); nulls take LazyRow's defaults. */
    @JvmStatic fun StyledCard(
        modifier: Modifier, state: LazyListState, contentPadding: PaddingValues?, reverseLayout: Boolean, arrangement: Arrangement.Horizontal?,
        verticalAlignment: Alignment.Vertical?, flingBehavior: FlingBehavior?, userScrollEnabled: Boolean, content: Function1<*, *>, composer: Composer, changed: Int, defaults: Int,
    ) = (@Composable {
        LazyRow(
            modifier = modifier, state = state, contentPadding = contentPadding ?: PaddingValues(), reverseLayout = reverseLayout,
            horizontalArrangement = arrangement ?: Arrangement.Start, verticalAlignment = verticalAlignment ?: Alignment.Top,
            flingBehavior = flingBehavior ?: androidx.compose.foundation.gestures.ScrollableDefaults.flingBehavior(),
            userScrollEnabled = userScrollEnabled || (defaults and 128) != 0, content = content as LazyListScope.() -> Unit,
        )
    } as (Composer, Int) -> Unit)(composer, 1)

    /** app.location.CityNameItem(onClick, index, city): the plain city row. */
    @JvmStatic fun CityItem(onClick: (Int, com.ok.intl.feature.city.repo.CityApiBean) -> Unit, index: Int, city: com.ok.intl.feature.city.repo.CityApiBean, composer: Composer, changed: Int) =
        (@Composable { app.location.CityNameItem(onClick, index, city) } as (Composer, Int) -> Unit)(composer, 1)

    /** A chat time marker (app/compose/lambda2/StreamItemContent kind 1): its text in the middle of the row. */
    @JvmStatic fun TimeMarker(marker: chat.timemarker.ChatTimeMarkerItem, composer: Composer, changed: Int) =
        (@Composable { chat.card.compose.ChatCards.CardText(marker.text.resolve(), chat.card.compose.CardAlignment.CENTER, null) } as (Composer, Int) -> Unit)(composer, 1)
}

/** The country dialogs (ComposableScreenLambda kind 2's CountryPrivacyDialog) are AppUtils' lowered composables. */
typealias CountryDialogs = AppUtils
