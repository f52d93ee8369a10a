package favorite

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import app.paging.PageState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.favorite.FavoritePictureItemData
import app.home.HomeTabsViewModel
import app.favorite.FavoriteTextItemData
import com.ok.intl.R
import com.ok.intl.feature.main.screen.favorite.data.FavoriteItemData
import contentstate.NoNetworkState
import ok.feature.lambda.ScreenContent
import org.koin.androidx.compose.koinViewModel
import ui.state.CategoriesFailed
import ui.state.ErrorState
import ui.state.LoadedState
import ui.state.LoadingState

/**
 * The favourites page: refreshes on entry (a signed-out user gets the login prompt, whose button
 * signs in and loads), then shows the loading, empty, failed or no-network page, or the favourited
 * items ([FavoriteItem]); scrolling near the end loads the next page, whose state the footer shows.
 * [modifier] and [viewModel] default (null) to none and the Koin view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FavoriteRoute(modifier: Modifier?, viewModel: FavoriteViewModel?) {
    val vm = viewModel ?: koinViewModel<FavoriteViewModel>()
    val ui by vm.uiState.collectAsState()
    val screen by vm.itemsState.collectAsState()
    val footer by vm.pageState.collectAsState()
    val onRetry = remember(vm) { ViewModelActionHandler(vm, 0) }
    val onLogin = remember(vm) { ViewModelActionHandler(vm, 1) }
    val gridState = rememberLazyStaggeredGridState()
    LaunchedEffect(vm, block = FavoriteRefreshLambda(vm))
    // A pull on the page loads it again (the first commit's FavoriteRefreshPredicate).
    val onPull = remember(vm) { FavoriteRefreshPredicate(vm) }
    var pulling by remember { mutableStateOf(false) }
    val pullScope = rememberCoroutineScope()
    PullToRefreshBox(pulling, { pullScope.launch { pulling = true; try { onPull() } finally { pulling = false } } }, modifier ?: Modifier) {
    // The favourited items: the first commit's ScreenContent kind 1 (two columns through buildListContent;
    // its footer asks for the next page when reached while the page state allows one, and shows that state).
    val pageHolder = remember { mutableStateOf<Any?>(footer) }
    pageHolder.value = footer
    val itemsHolder = remember { mutableStateOf<Any?>(screen) }
    itemsHolder.value = screen
    if (ui == LoadedState) ScreenContent(Modifier.fillMaxSize(), pageHolder, vm, gridState, itemsHolder).invoke(currentComposer, 0)
    else LazyColumn(Modifier.fillMaxSize()) {
        when (val state = ui) {
            is LoadingState -> item { Text(stringResource(R.string.category_loading), Modifier.padding(12.dp)) }
            is NoNetworkState -> item {
                LaunchedEffect(state, block = LogNoNetworkShow())
                Text(stringResource(R.string.home_no_network), Modifier.clickable { onRetry() }.padding(12.dp))
            }
            is CategoriesFailed -> item { Text(stringResource(R.string.favorite_load_failed), Modifier.clickable { onRetry() }.padding(12.dp)) }
            // No info: the list is empty; with info: the signed-out prompt and its login button.
            is ErrorState -> item {
                val info = state.info
                if (info == null) Column(Modifier.padding(12.dp)) {
                    // Its button takes the user to the Home tab: the first commit's FavoriteLoadLambda with the
                    // tab host's view model (the main screen's, from the Koin scope it provides).
                    val tabs = koinViewModel<HomeTabsViewModel>()
                    val goHome = rememberCoroutineScope()
                    Text(stringResource(R.string.favorite_empty))
                    Text(stringResource(R.string.favorite_go_home), Modifier.clickable { goHome.launch(block = FavoriteLoadLambda(tabs)) }.padding(vertical = 8.dp))
                } else Column(Modifier.padding(12.dp)) {
                    Text(info.description?.resolve().orEmpty())
                    Text(info.titleText?.resolve().orEmpty(), Modifier.clickable { onLogin() }.padding(vertical = 8.dp))
                }
            }
            else -> {}
        }
    }
    }
}

/** A favourite card in the grid (buildListContent): [FavoriteItem], whose remove mark goes to [onItemShow]. */
@Composable
internal fun FavoriteItems(item: FavoriteItemData, onItemClick: (FavoriteItemData) -> Unit, onItemShow: (FavoriteItemData) -> Unit) =
    FavoriteItem(item, onItemClick, onItemShow)

/** The grid's load-more footer: the first commit's slot privacy.ComposeSlotLambda kind 1 (app.footer.LoadMoreFooter). */
@Composable
internal fun LoadMoreFooter(gridState: LazyStaggeredGridState, onLoadMore: () -> Unit, onRetry: () -> Unit) =
    (remember(gridState, onLoadMore, onRetry) {
        privacy.ComposeSlotLambda(gridState, onLoadMore as kotlin.jvm.functions.Function0<*>, onRetry as kotlin.jvm.functions.Function0<*>)
    } as @Composable (Any?) -> Unit)(null)

/** The footer telling the page state (loading, no more items, or the next page failed): the home grid's footer view. */
@Composable
internal fun PageStateFooter(pageState: PageState) =
    app.loading.LoadStateView.content(null, pageState as app.loadstate.LoadState, null, null, null, null, currentComposer, 0, 0)

/** One favourite card: its title, price and place (or company); a tap opens it, its remove mark removes it. */
@Composable
fun FavoriteItem(item: FavoriteItemData, onClick: (FavoriteItemData) -> Unit, onRemove: (FavoriteItemData) -> Unit) {
    val lines = when (item) {
        is FavoritePictureItemData -> listOf(item.title, item.price, item.location)
        is FavoriteTextItemData -> listOf(item.title, item.price, item.company, item.location)
        else -> return
    }
    // A tap hands the item to [onClick] (the first commit's card click, FavoriteItemAction).
    val open = remember(item, onClick) { FavoriteItemAction(onClick, item, 0) as () -> Unit }
    Column(Modifier.fillMaxWidth().clickable(onClick = open).padding(12.dp)) {
        lines.forEach { Text(it) }
        Text(stringResource(R.string.home_favourite_remove), Modifier.clickable { onRemove(item) })
    }
}
