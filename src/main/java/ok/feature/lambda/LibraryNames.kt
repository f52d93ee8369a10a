package ok.feature.lambda

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.lifecycle.viewModelScope
import com.dortefen.service.api.locale.CountryInfo
import app.chat4.chatMoreClickLog
import app.chat4.chatMoreListShowLog
import kotlinx.coroutines.launch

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

// SwitchThunk: members it calls on the app's classes under the names it uses.
/** Kind 1: the talk list's tracker and its more-menu action report ("delete"). */
val TalkListViewModel.talkTracker get() = analytics
fun app.chat.analytics.ChatListReporter.reportTalkAction(talkId: String, postId: String, isMute: Boolean, unread: String, action: String) =
    reportMoreClick(talkId, postId, isMute, unread, action)
suspend fun deleteTalk(talk: com.dortefen.service.api.im.WBTalk) = deleteTalkAction(talk)
/** Kinds 4, 6: the search field's state; its start has nothing to load. */
suspend fun search.SearchViewModel.startup() = Unit
fun search.SearchViewModel.onKeywordChange(keyword: String) = onQueryChange(keyword)
/** Kind 26: the chat page's params, its contact's phone and the scope its call report runs in. */
val app.chat3.ChatViewModel.session get() = args
val app.chat3.ChatViewModel.contactInfo get() = args.userInfoState
val app.chat.info.UserInfoForOther.phoneNumber get() = phone
val app.chat3.ChatViewModel.callTracker get() = app.chat.analytics.ChatListReporter(viewModelScope)
/** Kind 27: a message's text. */
val com.dortefen.service.api.im.WBMessage.content get() = planText
/** Kind 22: the WBActionLog tracker's name in its log line. */
val app.actionlog.EventTracker.name get() = "WBActionLog"
/** The email login's submit (the else kind): its state, click report and request under the hub's names. */
internal val login.PasswordViewModel.uiState get() = state
internal val auth.state.EmailLoginState.isSubmitting get() = isLoading
internal fun auth.state.EmailLoginState.copy(isSubmitting: Boolean) = copy(isLoading = isSubmitting)
internal fun login.PasswordViewModel.reportClick(event: String, params: Map<String, String?>?) = trackEvent(event, params)
/** Kind 11: onboarding skipped to the main page (core/main, its first tab home), as a step's routes navigate. */
suspend fun app.onboarding.OnboardingViewModel.jumpToHome() = handleActions(arrayOf("core/main"))
/** Kind 5: the React host takes the page's back press handler. */
fun reactconfig.ReactHost.register(onBackPress: () -> Unit) = handleBackPress(onBackPress)

// MultiLambda: members it reads under the names it uses.
/** Kind 0: the talk list's open dialog (the delete dialog), cleared when it closes. */
val TalkListViewModel.pendingState get() = mutableState
/** Kind 19: the current city's id as Java's getter. */
fun com.dortefen.service.api.city.CityBean.getLocalId() = localId
/** Kind 21: the regions fetched from the server. */
val app.region.RegionRepository.remote get() = regions
/** Kind 5: the string files' directory is made. */
fun app.storage.StringFileStore.execute(): java.io.File = app.storage.StringFilesDir(this).create()
/** Kind 14: the login service's start ([app.login.InitLambda]). */
suspend fun app.login.WBLoginManager.initialize() = app.login.InitLambda(this)()
// TalkFunctionRef: members its kinds call on the app's classes under the names it uses.
/** Kind 0: the talk list's first load (the constructor has registered its listeners already). */
fun TalkListViewModel.init() = refresh()
/** Kind 10: the chat page's more menu reports (app/chat4's trackers) in the chat view model's scope. */
fun lazyscope.ViewModelLazy.moreClickLog(talkId: String) =
    scope.launch { chatMoreClickLog(talkId) }
fun lazyscope.ViewModelLazy.moreListShowLog(talkId: String, isPostOwner: Boolean, isMuted: Boolean, isBanned: Boolean) =
    scope.launch { chatMoreListShowLog(talkId, isMuted, isPostOwner, isBanned) }
/** Kind 10's talk flags: TalkState's first flag (pinned) is the one it reads as isPostOwner. */
val app.chat.info.TalkState.isPostOwner get() = isPinned
val app.chat.info.TalkState.isMuted get() = isMute
/** Kinds 12, 14: the Mine header's reports (the profile row's tap, Create a post with the post count). */
fun app.chat.analytics.ChatListReporter.popupClick() = scope.launch(block = app.analytics3.ProfileEditClickTracker())
fun app.chat.analytics.ChatListReporter.publishClick(postCount: String) =
    scope.launch(block = app.analytics3.CreatePostClickTracker(postCount))
/** Kind 15: the category list loads its root categories again, showing its loading state. */
fun app.more.category.CategoryListViewModel.showLoading() {
    viewModelScope.launch { app.more.category.LoadRootCategories(this@showLoading)() }
}
