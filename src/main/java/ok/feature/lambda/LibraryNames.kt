package ok.feature.lambda

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import com.dortefen.service.api.locale.CountryInfo

// Members SwitchLambda.kt calls on the app's classes under the names it uses, and the lazy list's
// items call with a ComposableLambda row.

/** LazyListScope.items(count, key, contentType, itemContent) with a lowered row content. */
fun LazyListScope.items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: ComposableLambda) =
    // A ComposableLambda reports arity 2 to Kotlin's function-type cast, so it is called through its own invoke.
    items(count, key, contentType) { index -> itemContent.invoke(this, index, androidx.compose.runtime.currentComposer, 0) }

/** The detected city's country (the same as [CountryInfo.code] where kind 2 calls it) as the code. */
fun CountryInfo.copy(country: String): CountryInfo = copy(code = country)

// The change-password stage (login.LoginViewModel, account.PasswordState): kind 13.
val login.LoginViewModel.tag: String get() = logTag
val login.LoginViewModel.uiState get() = state
fun login.LoginViewModel.Companion.onChangeFailed(viewModel: login.LoginViewModel, error: String?, message: String?, code: Int?) =
    login.LoginViewModel.onRequestFailed(viewModel, error, message, code)

// The city sheet (app.chat.startup.CitySelectViewModel, screens.CityController): kind 2.
val app.chat.startup.CitySelectViewModel.uiState get() = countryFlow
/** No city at the device's location: the sheet shows the location as failed. */
fun app.chat.startup.CitySelectViewModel.handleEmptyResult(context: android.content.Context) = onGeolocationFailed(context)

// The location service (location.LocationService, location.LocationController): kind 9.
val location.LocationService.locationClient get() = fusedLocationClient

// The talk list (kind 0: ok/feature/lambda/ScreenContent hands it the list's view model).
typealias HomeDataSource = TalkListViewModel

// The home grid (kind 6): the home state's dynamic items and their load state.
val home.HomeAggregateData.items: List<Any> get() = dynamicContentList
val home.HomeAggregateData.loadState: ui.state.UiState get() = dynamicContentLoadState

// The location updates registration (kind 9): Play services' listener holder, task source and task
// members under the names it uses; the fused client's API manager is y8.ApiManager.
val com.google.android.gms.common.api.internal.ListenerHolder<*>.c get() = listenerKey
val com.google.android.gms.location.FusedLocationProviderClient.j get() = y8.ApiManager
val com.google.android.gms.tasks.TaskCompletionSource<Any?>.a: com.google.android.gms.tasks.Task<Any?> get() = task
fun <T> com.google.android.gms.tasks.Task<T>.e(executor: java.util.concurrent.Executor, listener: com.google.android.gms.tasks.OnSuccessListener<in T>) =
    addOnSuccessListener(executor, listener)
fun <T> com.google.android.gms.tasks.Task<T>.b(listener: com.google.android.gms.tasks.OnFailureListener) = addOnFailureListener(listener)
/** The completion listener: a failed task goes to [listener] (a successful one has nothing more to do). */
fun <T> com.google.android.gms.tasks.Task<T>.d(executor: java.util.concurrent.Executor, listener: com.google.android.gms.tasks.OnFailureListener) =
    addOnCompleteListener(executor) { if (!it.isSuccessful) listener.onFailure(it.exception ?: Exception("task failed")) }

// The talk list (kind 0): its row handler and its leading row.
typealias HomeItemRenderer = TalkListHandler

object HomeComposables {
    /** The talk list's leading row; its body is not in the tree, so it draws nothing. */
    @JvmField val leadingItem: Function3<*, *, *, *> = routes.RouteItem(kotlinx.coroutines.GlobalScope, 2)
}
