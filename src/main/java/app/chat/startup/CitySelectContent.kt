package app.chat.startup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import app.R
import app.location.HistoryCollectLambda
import app.location.HistoryShowLambda
import app.location.LocationListLambda
import androidx.compose.ui.unit.dp
import app.location.CityClickHandler
import app.location.CurrentLocationShowLambda
import com.ok.intl.feature.city.CitySelectParams
import kotlinx.coroutines.launch
import localization.MessageContent
import ui.state.CategoriesFailed
import ui.state.ErrorInfo

/**
 * The city sheet's body: the location row (the city at the device's location, or the way to
 * allow location), the chosen parents (tap one to go back to its level), the search field (a
 * keyword lists the matching cities instead), the history, and the current level's regions; a
 * region with children opens them, a leaf is chosen. A failed load shows its message and a retry
 * (the first commit's SelectorLambda.errorContent).
 */
@Composable
internal fun CitySelectContent(params: CitySelectParams?, viewModel: CitySelectViewModel) {
    val state by viewModel.countryFlow.collectAsState()
    val onClick = remember(viewModel) { CityClickHandler(viewModel, 0) }
    val scope = rememberCoroutineScope()
    Row(Modifier.padding(8.dp)) {
        state.parents.forEachIndexed { index, parent ->
            Text(parent.name ?: "", Modifier.clickable { viewModel.backTo(index) }.padding(4.dp))
        }
    }
    val context = LocalContext.current
    LaunchedEffect(viewModel) { LocationShowAction(viewModel, context, state.locationText.orEmpty())() }
    if (state.showLocation) {
        Text(state.locationText ?: "", Modifier.clickable { viewModel.onLocationClick(context) }.padding(12.dp))
        state.locationCity?.name?.let { name -> LaunchedEffect(name) { CurrentLocationShowLambda(viewModel, name)(this) } }
    }
    val failed = state.loadState as? CategoriesFailed
    if (failed != null) {
        // The first commit's error content (SelectorLambda.errorContent): the message over its retry button.
        val error = remember(viewModel) { SelectorLambda.errorContent { scope.launch { CityRefreshAction(viewModel)() } } }
        error(ErrorInfo(null, null, MessageContent(failed.message.orEmpty()), null, null))
        return
    }
    // The field sits in ComposeSwitchLambda kind 1's search bar: while it holds text, its Cancel
    // clears the text and the keyword (CapturedAction kind 6).
    val searchText = remember { mutableStateOf<Any?>(state.keyword.orEmpty()) }
    val searchBar = remember(viewModel) { ComposeSwitchLambda(viewModel, searchText) } as @Composable (@Composable () -> Unit) -> Unit
    searchBar {
        OutlinedTextField(
            state.keyword.orEmpty(), { searchText.value = it; viewModel.search(it) }, Modifier.fillMaxWidth().padding(8.dp),
            placeholder = { Text(stringResource(R.string.category_search)) }, singleLine = true
        )
    }
    val listState = rememberLazyListState()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    LaunchedEffect(listState) { HistoryCollectLambda(listState, keyboardController, focusManager).invoke(this) }
    if (state.historyCities.isNotEmpty()) LaunchedEffect(Unit) { HistoryShowLambda(state, viewModel).invoke(this) }
    LazyColumn(state = listState) {
        if (state.keyword.isNullOrEmpty()) {
            if (state.showHistory) LocationListLambda(state, viewModel, 0).invoke(this)
            val cities = state.cityScreenStates.lastOrNull()?.cityList ?: emptyList()
            itemsIndexed(cities) { index, city ->
                Text(city.name ?: "", Modifier.clickable { onClick(index, city) }.padding(12.dp))
            }
        } else {
            LocationListLambda(state, viewModel, 1).invoke(this)
        }
    }
}
