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
