package home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.AppServices
import app.banner.SearchItemHandler
import app.banner.UpdateViewModel
import app.home.stream.waterFallFeedItem
import app.home.stream.HomeStreamViewModel
import app.home.stream.OnScroll
import app.loadstate.NoMoreState
import com.ok.intl.R
import com.ok.intl.feature.main.screen.home.ui.BannerItemContent
import com.ok.intl.feature.main.screen.home.ui.HomeDynamicContentItem
import com.ok.intl.feature.main.screen.home.ui.HorizonStreamContent
import kotlinx.coroutines.launch
import nav.params.CommonParams
import network.SerializableRoute
import org.koin.androidx.compose.koinViewModel

/**
 * The `core/home` page: the search hint (a tap opens the search page), then the home page [HomeViewModel] loaded (banners,
 * category shortcuts, item streams, the recommendation feed). Scrolling near the end asks the view
 * model for the next feed page. Banners and shortcuts open their action, items theirs, through the
 * router.
 */
class PlaceholderContent(path: String, val tag: String) : SerializableRoute<Unit>(path) {
    /** The first commit's HomeRoute (app/screen/AppScreens.kt) draws the page. */
    @Composable
    override fun Content(pathName: String, params: Unit?, commonParams: CommonParams) {
        // The page's start and stop reach the view model's home_show report.
        val viewModel = koinViewModel<HomeViewModel>()
        val owner = androidx.lifecycle.compose.LocalLifecycleOwner.current
        androidx.compose.runtime.DisposableEffect(owner, viewModel) {
            val observer = androidx.lifecycle.LifecycleEventObserver { _, event -> HomeViewModelCallback(viewModel, 0)(event) }
            owner.lifecycle.addObserver(observer)
            onDispose { owner.lifecycle.removeObserver(observer) }
        }
        app.screen.HomeRoute(null, null, currentComposer, 0)
    }

    companion object {
    /**
     * HomeContent's list slot (login.ContentLambdas): the search hint, the load state, the page's
     * shortcuts, item streams and recommended cards (the banners are BannerRow's), then the
     * load-more footer, in [listState].
     */
    @Composable
    fun HomeList(listState: androidx.compose.foundation.lazy.LazyListState, viewModel: HomeViewModel) {
        val searchBar = koinViewModel<UpdateViewModel>()
        val stream = koinViewModel<HomeStreamViewModel>()
        val state by viewModel.uiState.collectAsState()
        val footer by viewModel.overlayState.collectAsState()
        val scope = rememberCoroutineScope()
        // The recommendation stream hears how far the list has left its top (0 there).
        LaunchedEffect(listState) {
            snapshotFlow { listState.firstVisibleItemIndex + listState.firstVisibleItemScrollOffset }.collect { stream.handleEvent("recommend", OnScroll(it.toFloat())) }
        }
        val open = { action: String -> scope.launch { AppServices.router.open(action) }; Unit }
        LazyColumn(state = listState) {
            // A tap on the search hint opens the search page (the search bar's view model runs it).
            // The hint's text is the first commit's AnimatedTextContent, animated as it changes.
            item {
                state.searchScrollList.firstOrNull()?.toString().orEmpty().let { hint ->
                    Box(Modifier.clickable { SearchItemHandler(searchBar, 0)(hint) }.padding(12.dp)) {
                        androidx.compose.animation.AnimatedContent(hint, label = "searchHint") { app.banner.AnimatedTextContent(this, it) }
                    }
                }
            }
            // The load state: the first commit's home feed section (loading line, failed, no-network and error pages with their retries).
            item { app.home.repository.HomeFeedSection(state.dynamicContentLoadState, viewModel, kotlin.jvm.internal.Ref.FloatRef())(this) }
            // Keyed by position: HomeContent's FeedList reports the feed items that come into view.
            itemsIndexed(state.dynamicContentList, key = { i, _ -> i }) { _, item ->
                when (item) {
                    // The first commit's category row (ReactUtils.ItemList): a tap opens the shortcut's action.
                    is HomeDynamicContentItem.QuickAccess -> app.util5.ReactUtils.ItemList(koinViewModel<app.dispatch9.StoreViewModel>(), Modifier.padding(12.dp), null, item.items, currentComposer, 0)
                    // The first commit's item bodies: a top-picks row (its elastic overscroll), the
                    // banner card, and the recommended card that opens and (un)favourites through the
                    // stream's view model.
                    is HomeDynamicContentItem.HorizonStream -> HorizonStreamContent(item, state.uniqueId)(this)
                    is HomeDynamicContentItem.Banner -> BannerItemContent(item)(this)
                    is HomeDynamicContentItem.WaterFallFeed -> waterFallFeedItem(item)(this)
                    else -> {}
                }
            }
            item {
                when (footer) {
                    is loadmore.LoadingState -> Text(stringResource(R.string.category_loading), Modifier.padding(12.dp))
                    is NoMoreState -> Text(stringResource(R.string.home_no_more), Modifier.padding(12.dp))
                    else -> {}
                }
            }
        }
    }
    }
}
