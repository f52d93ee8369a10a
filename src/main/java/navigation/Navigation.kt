package navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.activity.compose.BackHandler
import androidx.lifecycle.Observer
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.AppServices
import app.dialogpage.ComposePageViewModel
import app.dialogpage.ComposePageViewModelFactory
import app.dialogpage.DialogPageRoute
import app.dialogpage.DialogPageState
import app.registry2.EventRegistry
import app.router.BackDataLoader
import app.router.NavControllerBinder
import app.map2.CleanupHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import network.SerializableRoute
import nav.params.CommonParams

/**
 * Stores the nav controller and its activity in RouterState once the graph has its first entry;
 * the returned handler cancels that wait and clears RouterState when the host leaves.
 */
fun DisposableEffectScope.observeNavigation(
    scope: CoroutineScope,
    navController: NavHostController,
    context: Context
): DisposableEffectResult {
    val job = scope.launch { NavControllerBinder(navController, context).bind() }
    return CleanupHandler(1, job, navController)
}

/** Follows the current back stack entry for as long as the host shows navController. */
suspend fun handleNavigationEvents(navController: NavHostController) {
    BackDataLoader(navController).load()
}

/** Null or empty params, or a route without a serializer, give null; keys the params class lacks are skipped (the RN photo picker's `photoPicker`, `pickerMode` for `core/file`). */
private fun <T> SerializableRoute<T>.decode(json: String?): T? =
    serializer?.takeIf { !json.isNullOrEmpty() }?.let { paramsJson.decodeFromString(it, json!!) }

private val paramsJson = Json { ignoreUnknownKeys = true }

/**
 * The page of [route] with the params of [entry] (app.screen.RouteScreenContent, the first commit's
 * app/map/MapListLambda kind 1 destinations' content), then the dialog routes that
 * Router.navigateToRoute stacked on this entry (Dialog_Page_State_Key), oldest first.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun RouteScreen(route: SerializableRoute<Any?>, entry: NavBackStackEntry) {
    val viewModel: ComposePageViewModel = viewModel(entry, factory = ComposePageViewModelFactory(entry))
    val state by viewModel.stateFlow.collectAsState()
    // Decoded once per params text: pages such as core/editProfile write their edits into it.
    val params = remember(state.pageParamsJsonString) { route.decode(state.pageParamsJsonString) }
    route.Content(route.path, params, state.commonParams)
    val dialogs = remember(entry) { mutableStateOf(emptyList<DialogPageState>()) }
    DisposableEffect(entry) {
        val live = entry.savedStateHandle.getLiveData<List<DialogPageRoute>>("Dialog_Page_State_Key")
        // Names missing from the dialog table are skipped.
        val observer = Observer<List<DialogPageRoute>> { list ->
            dialogs.value = list.mapNotNull { dialog ->
                (EventRegistry.entries[dialog.dialogPageName] as? SerializableRoute<*>)?.let {
                    DialogPageState(dialog.pageParamsJsonString, dialog.commonParams, it)
                }
            }
        }
        live.observe(entry, observer)
        onDispose { live.removeObserver(observer) }
    }
    // With a dialog route open, back closes the top one as Router.goBack does; a dialog's own
    // handler, composed after this one, comes first.
    val scope = rememberCoroutineScope()
    BackHandler(dialogs.value.isNotEmpty()) { scope.launch { AppServices.router.submit() } }
    for (dialog in dialogs.value) {
        val page = dialog.dialogPage as SerializableRoute<Any?>
        val dialogParams = remember(page, dialog.pageParamsJsonString) { page.decode(dialog.pageParamsJsonString) }
        page.Content(page.path, dialogParams, dialog.commonParams ?: CommonParams())
    }
}
