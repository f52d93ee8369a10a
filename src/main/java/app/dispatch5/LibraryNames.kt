@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch5

import app.ui.lazy.addItem as addLazyItem
import app.ui.lazy.addItems as addLazyItems
// Library API (kotlinx.coroutines, Compose) under the names the hub LambdaDispatcher uses.

/** `MutableStateFlow.compareAndSet`. */
fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.compareAndSetValue(expect: Any?, update: Any?): Boolean =
    @Suppress("UNCHECKED_CAST") compareAndSet(expect as T, update as T)

/** A swipe row's resting anchor (kind 9: the row settled at its end). */
typealias ClickEvent = swipe.SwipeAnchor

/** IntSize's packed value (kind 0). */
val androidx.compose.ui.unit.IntSize.packed: Long get() = packedValue

/** `MutableFloatState.floatValue = value` (kind 0). */
fun androidx.compose.runtime.MutableFloatState.updateValue(value: Float) { floatValue = value }

/** `SoftwareKeyboardController.hide()` (kind 4). */
fun androidx.compose.ui.platform.SoftwareKeyboardController.release() = hide()

/** CameraX's saved-photo result (kind 25): the photo's URI. */
val androidx.camera.core.ImageCapture.OutputFileResults.uri: android.net.Uri? get() = savedUri

/** `Mutex.unlock(owner)` (kind 27: a cancelled lock waiter gives the lock back). */
fun kotlinx.coroutines.sync.Mutex.release(owner: Any?) = unlock(owner)

// Kind 24: the home feed's tracked items, as app/home/tracking's trackers and HomeViewModel name them.
val home.HomeAggregateData.items: List<Any> get() = dynamicContentList
val home.HomeViewModel.tracker: app.home.tracking.HomeStreamTracker get() = locationJobs
val app.home.tracking.HomeStreamTracker.scope: kotlinx.coroutines.CoroutineScope get() = analytics

/** The top-picks load report as a launchable block (the lowered lambda's arity and completion are unused). */
operator fun app.home.tracking.HomeToppicksLoadTracker.invoke(arity: Int, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { with(app.home.tracking.HomeToppicksLoadTracker) { invoke() } }

/** The recommend load report as a launchable block. */
operator fun app.home.tracking.HomeRecommendLoadTracker.invoke(arity: Int, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { with(app.home.tracking.HomeRecommendLoadTracker) { invoke() } }

/** A waterfall item's show report as a launchable block. */
fun HomeRecommendShowTracker(params: app.home.tracking.HomeStreamTracker, item: com.ok.intl.feature.main.screen.home.ui.HomeDynamicContentItem, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { with(app.home.tracking.HomeRecommendShowTracker(params, item)) { invoke() } }

/** `StateFlowImpl.updateState(expected, new)`: a null [expect] sets the value outright (kinds 10-12). */
fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.replaceState(expect: Any?, update: Any?): Boolean =
    if (expect == null) { @Suppress("UNCHECKED_CAST") (update as T).also { value = it }; true } else compareAndSetValue(expect, update)

/** The logger's debug line (kind 11). */
fun app.logger.Logger.logDebug(tag: String, exception: Throwable?, message: () -> Any?) = debug(tag, exception, message)

/** A load error page with [description] (kind 11), in the build's ErrorInfo shape. */
fun ErrorInfo(description: localization.MessageContent, titleText: localization.MessageContent?, fullPageImage: Any?, icon: Int?) =
    ui.state.ErrorInfo(fullPageImage, null, description, titleText, icon)

/** A failed load showing [info]'s description (kind 11). */
fun CategoriesFailed(info: ui.state.ErrorInfo) = ui.state.CategoriesFailed(info.description?.text)

// Kinds 11, 12: the city sheet's state fields under the first commit's names.
val app.chat.startup.PageListSelectorState.pages get() = cityScreenStates
val app.chat.startup.PageListSelectorState.selectedCities get() = parents

// Kind 21: the RN stats panel's list.
val app.garrenex.StatsUiState.items get() = sections

/** `item(content)` (app/ui/lazy's addItem with no key or content type). */
fun app.format.HashHelper.addItem(scope: androidx.compose.foundation.lazy.LazyListScope, content: androidx.compose.runtime.internal.ComposableLambda) =
    with(scope) { addLazyItem(null, null, content) }

/** `items(count, key, contentType, itemContent)` (app/ui/lazy's addItems). */
fun androidx.compose.foundation.lazy.LazyListScope.addItems(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: androidx.compose.runtime.internal.ComposableLambda) =
    addLazyItems(count, key, contentType, itemContent)

// Hub app/dispatch5/MultiLambda: members it reads under the names it uses.

/** An anchored drag's offset as read (kind 0): already a Float; NaN (no anchors yet) reads as 0, the rest offset. */
fun Float.floatValue(): Float = if (isNaN()) 0f else this

/** IntOffset's packing of two ints, first in the high word (kinds 0, 18). */
fun app.chat.compose.ChatComposeHelpers.packIntPair(first: Int, second: Int): Long =
    (first.toLong() shl 32) or (second.toLong() and 0xFFFFFFFFL)

/** Koin Module's createdAtStart flag (kind 5). */
val org.koin.core.module.Module.createdAtStart: Boolean get() = _createdAtStart

/** Compose FocusState.isFocused (kind 10). */
fun androidx.compose.ui.focus.FocusState.isFocused(): Boolean = isFocused

/** The city page's tracker with its event named [action] (kind 10: "search_click" on the location page). */
fun app.chat.startup.CitySelectViewModel.track(action: String) = track(event = action)

// Kind 12: Stream's user-state machine setup (the stand-in FSMBuilder's default handler and table).
var app.userstate.UserStateMachineBuilder.defaultHandler: (io.getstream.chat.android.client.clientstate.UserState, io.getstream.chat.android.client.clientstate.UserStateEvent) -> Any?
    get() = entryAction
    set(value) { entryAction = value }
@Suppress("UNCHECKED_CAST")
val app.userstate.UserStateMachineBuilder.stateFunctions: MutableMap<kotlin.reflect.KClass<*>, Any>
    get() = transitions as MutableMap<kotlin.reflect.KClass<*>, Any>

/** Drops the login service's state listeners, then adds [listener] when there is one (kind 14 passes null). */
fun app.login.WBLoginManager.setListener(listener: ((com.dortefen.service.util.DataState<com.dortefen.service.api.login.UserInfo>) -> Unit)?) {
    listeners.clear()
    if (listener != null) addStateListener(listener)
}

// Kind 17: Ktor's request attributes under the names it uses.
val io.ktor.client.request.HttpRequestBuilder.registry: io.ktor.util.Attributes get() = attributes
fun <T : Any> io.ktor.util.Attributes.register(key: io.ktor.util.AttributeKey<T>, value: T) = put(key, value)
val business.BusinessTracker.key get() = businessNameKey

/** The favourites title's horizontal offset (kind 18). */
internal val favorite.FavoriteTitleAnimState.offsetX: Float get() = currentX

// Kind 21: Stream's TaggedLogger parts under the names it uses.
val io.getstream.log.TaggedLogger.filter: io.getstream.log.IsLoggableValidator get() = validator
val io.getstream.log.TaggedLogger.handler: io.getstream.log.StreamLogger get() = delegate

// Kind 23: the big-image picker's state (app/media3/ItemsState) under the names it uses.
val app.media3.ItemsState.labels get() = items
val app.media3.ItemsState.entries get() = selectedItems
val app.media3.ItemsState.hasMatches get() = isSelected
var app.media3.ItemsState.selectedIndex: Int
    get() = index
    set(value) { index = value }

/** `StateFlowImpl.updateState(expected, new)` (kind 25). */
fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.updateState(expect: Any?, update: Any?): Boolean = replaceState(expect, update)

/** The home category row's tracker (kind 26). */
val app.dispatch9.StoreViewModel.slideTracker get() = tracker

// Kind 28: Koin's application container under the names it uses.
val org.koin.core.KoinApplication.container: KoinContainer get() = KoinContainer(koin, this)
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
val org.koin.core.KoinApplication.allowOverride: Boolean get() = true

/** Koin's container as kind 28 drives it: its logger set in place, modules loaded, the instance registry. */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class KoinContainer(val koin: org.koin.core.Koin, val application: org.koin.core.KoinApplication? = null) {
    var logger: org.koin.core.logger.Logger
        get() = koin.logger
        set(value) = koin.setupLogger(value)
    val registry get() = koin.instanceRegistry
    fun loadModules(modules: List<*>, allowOverride: Boolean, createEagerInstances: Boolean) =
        @Suppress("UNCHECKED_CAST") koin.loadModules(modules as List<org.koin.core.module.Module>, allowOverride, createEagerInstances)
}

/** Builds the loaded modules' eager instances (WubaApplication, once kind 28 has loaded every module). */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
fun KoinContainer.createEagerInstances() = koin.createEagerInstances()

/** Kind 15's hand-off (no file in the tree builds MultiLambda(repository, 15) or says what the repository does with the event): nothing. */
fun app.chat.ChatRepository.handle(event: app.input.InputEvent) = Unit
