@file:Suppress("UNCHECKED_CAST", "UnusedReceiverParameter", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.startup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.chat.compose.ChatComposeHelpers
import app.chat.util.ChatUtils
import app.chat.util2.CommonUtils
import app.location.CityClickHandler
import app.location.CurrentLocationShowLambda
import app.location.HistoryCollectLambda
import app.location.HistoryShowLambda
import app.location.LocationListLambda
import app.log.Logger2
import app.ui.util.ViewHelpers
import kotlinx.coroutines.launch
import localization.MessageContent
import org.koin.androidx.compose.koinViewModel
import ui.state.CategoriesFailed
import ui.state.ErrorInfo

// The city sheet's sections under the names ComposableScreenLambda kind 0 (the sheet's body) calls
// them by, in its lowered form (..., composer, changed); the two lists take the column's free height.

private fun part(body: @Composable () -> Unit, composer: Composer) = (body as (Composer, Int) -> Unit)(composer, 1)

private val listModifier = with(ColumnScopeInstance) { Modifier.fillMaxWidth().weight(1f) }

/** The sheet's show (LocationShowAction: reported, the location looked up) and the located city's show. */
fun ViewHelpers.Companion.SelectorHeader(state: PageListSelectorState, tracker: AnalyticsTracker, composer: Composer, changed: Int) = part({
    val context = LocalContext.current
    LaunchedEffect(tracker) { LocationShowAction(tracker, context, state.locationText.orEmpty())() }
    state.locationCity?.name?.let { name -> LaunchedEffect(name) { CurrentLocationShowLambda(tracker, name)(this) } }
}, composer)

/**
 * The search field in ComposeSwitchLambda kind 1's search bar: a keyword lists the matching cities
 * instead; while it holds text, its Cancel clears the text and the keyword (CapturedAction kind 6).
 */
fun ChatUtils.Companion.SearchField(tracker: AnalyticsTracker, composer: Composer, changed: Int) = part({
    val state by tracker.countryFlow.collectAsState()
    val searchText = remember { mutableStateOf<Any?>(state.keyword.orEmpty()) }
    val searchBar = remember(tracker) { ComposeSwitchLambda(tracker, searchText) } as @Composable (@Composable () -> Unit) -> Unit
    searchBar {
        OutlinedTextField(
            state.keyword.orEmpty(), { searchText.value = it; tracker.search(it) }, Modifier.fillMaxWidth().padding(8.dp),
            placeholder = { Text(stringResource(R.string.category_search)) }, singleLine = true
        )
    }
}, composer)

/** The history row (LocationListLambda kind 0: the first commit's chips), reported as shown. */
fun Logger2.HistorySection(state: PageListSelectorState, composer: Composer, changed: Int) = part({
    if (state.showHistory && state.keyword.isNullOrEmpty() && state.historyCities.isNotEmpty()) {
        // The route's own view model (same store owner as CitySelectScreenDestination's).
        val viewModel = koinViewModel<CitySelectViewModel>()
        LaunchedEffect(Unit) { HistoryShowLambda(state, viewModel).invoke(this) }
        LazyRow { LocationListLambda(state, viewModel, 0).invoke(this) }
    }
}, composer)

/**
 * The current level's regions without a keyword: one with children opens them, a leaf is chosen.
 * A failed load shows its message and a retry instead (the first commit's SelectorLambda.errorContent).
 */
fun ChatComposeHelpers.CityList(state: PageListSelectorState, tracker: AnalyticsTracker, composer: Composer, changed: Int) = part({
    if (!state.keyword.isNullOrEmpty()) return@part
    val failed = state.loadState as? CategoriesFailed
    if (failed != null) {
        val scope = rememberCoroutineScope()
        val error = remember(tracker) { SelectorLambda.errorContent { scope.launch { CityRefreshAction(tracker)() } } }
        error(ErrorInfo(null, null, MessageContent(failed.message.orEmpty()), null, null))
        return@part
    }
    val onClick = remember(tracker) { CityClickHandler(tracker, 0) }
    val listState = rememberLazyListState()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    LaunchedEffect(listState) { HistoryCollectLambda(listState, keyboardController, focusManager).invoke(this) }
    LazyColumn(listModifier, listState) {
        itemsIndexed(state.cityScreenStates.lastOrNull()?.cityList.orEmpty()) { index, city ->
            Text(city.name ?: "", Modifier.clickable { onClick(index, city) }.padding(12.dp))
        }
    }
}, composer)

/** The cities matching the keyword (LocationListLambda kind 1: the first commit's suggestion rows). */
fun ChatComposeHelpers.SearchResults(state: PageListSelectorState, tracker: AnalyticsTracker, composer: Composer, changed: Int) = part({
    if (!state.keyword.isNullOrEmpty()) LazyColumn(listModifier) { LocationListLambda(state, tracker, 1).invoke(this) }
}, composer)

/** The chosen parents: a tap on one shows its level again. */
fun ChatComposeHelpers.ParentTabs(state: PageListSelectorState, tracker: AnalyticsTracker, composer: Composer, changed: Int) = part({
    Row(Modifier.padding(8.dp)) {
        state.parents.forEachIndexed { index, parent ->
            Text(parent.name ?: "", Modifier.clickable { tracker.backTo(index) }.padding(4.dp))
        }
    }
}, composer)

/** The location row: the city at the device's location, or the way to allow location; a tap runs [onClick]. */
fun ViewHelpers.Companion.LocationBar(state: PageListSelectorState, onClick: () -> Unit, composer: Composer, changed: Int) = part({
    if (state.showLocation) Text(state.locationText ?: "", Modifier.clickable(onClick = onClick).padding(12.dp))
}, composer)

/** The tip over the sheet's foot when the city at the device's location could not be found. */
fun CommonUtils.LocationFailTip(changed: Int, composer: Composer) = part({
    Text(stringResource(R.string.city_location_failed), Modifier.padding(12.dp))
}, composer)

