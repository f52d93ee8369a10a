@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.screen

// Compose runtime members under the names AppScreens.kt calls them by (the optimised build's
// Composer methods: endGroup(node), isSkipping(), changedFloat ...), as extensions that hand on to
// the real Composer; and the few renamed members of the app's classes that the hub reads.

import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/** Ends a replace group, or with [node] the node the group opened (endNode). */
fun Composer.endGroup(node: Boolean) = if (node) endNode() else endReplaceGroup()

fun Composer.isSkipping(): Boolean = skipping

fun Composer.isDefaultsInvalid(): Boolean = defaultsInvalid

fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap

fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

fun Composer.changedFloat(value: Float): Boolean = changed(value)

fun Composer.changedBoolean(value: Boolean): Boolean = changed(value)

fun Composer.changedInt(value: Int): Boolean = changed(value)

fun Composer.changedLong(value: Long): Boolean = changed(value)

fun Composer.changedDouble(value: Double): Boolean = changed(value)

/** The restart lambda of a recompose scope (updateScope). */
var ScopeUpdateScope.block: Function2<*, *, *>?
    get() = null
    set(value) = updateScope(value as (Composer, Int) -> Unit)

/** The same restart lambda under the name the login/chat hub (ChatComposeUtils) writes it. */
var ScopeUpdateScope.updateBlock: Function2<*, *, *>?
    get() = null
    set(value) = updateScope(value as (Composer, Int) -> Unit)

fun MutableFloatState.floatValue(): Float = floatValue

/** Dp (as Float) to pixels. */
fun Density.toPx(dp: Float): Float = dp.dp.toPx()

/** Pixels to Dp (as Float). */
fun Density.toDp(px: Int): Float = px.toDp().value

/** The password stage's state flow (AppScreens reads it as uiState and writes it as mutableState). */
internal val login.PasswordViewModel.uiState get() = this.state
internal val login.PasswordViewModel.mutableState get() = this.state

fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.updateState(expected: Any?, value: Any?) {
    this.value = value as T
}

/** MutableStateFlow.value = [value], under the name the pickers' dismiss lambdas use. */
fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.assign(value: T) {
    this.value = value
}

internal val auth.state.EmailLoginState.submitEnabled: Boolean get() = isPwdValid && !isLoading
internal val auth.state.EmailLoginState.loading: Boolean get() = isLoading
internal val auth.state.EmailLoginState.error: auth.state.ToastState? get() = toastState
val auth.state.ToastState.message: String get() = msg

/** The home page's state under the hub's names. */
val home.HomeAggregateData.header: home.HeaderData get() = headerData
val home.HomeAggregateData.feedKey: String get() = uniqueId
val home.HomeAggregateData.items: List<Any> get() = dynamicContentList
/** The header's search banner turns through the response's search tips (the feed's own Banner items are drawn by the grid). */
val home.HomeAggregateData.banners: List<Any> get() = searchScrollList

val androidx.compose.foundation.lazy.LazyListState.Companion.SAVER get() = androidx.compose.foundation.lazy.LazyListState.Saver
val androidx.compose.foundation.ScrollState.Companion.SAVER get() = androidx.compose.foundation.ScrollState.Saver
val androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState.Companion.SAVER get() = androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState.Saver

/** The hub's single-instance holder. */
class InstanceHolder(val value: Any?)

/** The talk list page's states as LoginContent reads them; nothing in the build fills them yet. */
val login.LoginViewModel.items get() = kotlinx.coroutines.flow.MutableStateFlow(emptyList<Any?>())
val login.LoginViewModel.loadState get() = kotlinx.coroutines.flow.MutableStateFlow<loadstate.LoginState>(loadstate.NotLoggedIn)
val login.LoginViewModel.dialogState get() = kotlinx.coroutines.flow.MutableStateFlow(dialogs.DialogState(null))
val login.LoginViewModel.connectionState get() = kotlinx.coroutines.flow.MutableStateFlow<status.ConnectionState>(status.Idle)

/** The RN page view model's root host (ReactHostScreen reads it as `host.value`). */
val app.bundle.BundleViewModel.host: Lazy<bundle.UnityRNRootView> get() = lazyOf(runtime)

/** The instance builder's settings as it reads them from the root view's options. */
val bundle.RootViewOptions.mainModule: String? get() = jsMainModulePath
val bundle.RootViewOptions.rnPackages: List<Any?>? get() = packages
val bundle.RootViewOptions.nativeTestMode: Boolean get() = debuggable
/** AppScreensKt's members under the names other files call them by (they import this object as AppScreensKt). */
object AppScreensCalls {
    @JvmStatic fun clickable(modifier: ui.UiModifier, interval: Long, onClick: Function0<*>, defaultsMask: Int): ui.UiModifier =
        modifier.throttledClickable(interval, onClick, defaultsMask)

    @JvmStatic fun rememberScrollState(composer: runtime.GroupComposer): scroll.ScrollPosition = app.screen.rememberScrollState(composer)

    /** Modifier.verticalScroll(state). */
    @JvmStatic fun verticalScroll(modifier: ui.UiModifier, state: androidx.compose.foundation.ScrollState): ui.UiModifier =
        modifier.verticalScroll(state)

    /** The hub ChatComposeUtils' error page: errorInfoView over [info]'s picture, description and title. */
    @JvmStatic fun errorPage(info: ui.state.ErrorInfo, onRetry: Function0<*>?, modifier: ui.UiModifier?, composer: runtime.GroupComposer, changed: Int, defaults: Int) =
        errorInfoView(loadstate.ErrorInfo(info.fullPageImage as? Int, null, info.description?.let { loadstate.TextRes(it.textRes, it.text) },
            info.titleText?.let { loadstate.TextRes(it.textRes, it.text) }), onRetry, modifier, composer, changed, defaults)
}

/** A screen's lowered content lambda (app/map2/MapEventCollector kind 15 hands it to app.screenstate.ScreenStateHolder). */
typealias ScreenContent = Function2<Any?, Any?, Any?>

/** The emoji grid's debounced click (app/emoji/EmojiKeyboard.kt): the throttled click with the interval it names. */
fun androidx.compose.ui.Modifier.debouncedClickable(delayMillis: Long, onClick: () -> Unit): androidx.compose.ui.Modifier =
    throttledClickable(delayMillis, onClick, 0)

/** applyScrollStateReversed as the emoji picker calls it, on its modifier. */
fun androidx.compose.ui.Modifier.applyScrollStateReversed(state: androidx.compose.foundation.ScrollState): androidx.compose.ui.Modifier =
    applyScrollStateReversed(this, state)

/** A screen's view model that can load its content again (the padded state box of privacy/ComposeSlotLambda). */
abstract class ScreenViewModel : androidx.lifecycle.ViewModel() {
    abstract fun retry()
}

/** The state box's retry action (kind 1): the view model loads again. */
class RetryLambda(@JvmField val viewModel: ScreenViewModel, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.retry()
}

/** The screen state holder as app/talk/compose/ScreenContentLambda names it. */
typealias ScreenStateHolder = app.screenstate.ScreenStateHolder

/** The home feed's error view (the home feed section headers in app/home/repository): the hub's error page ([errorPage]) over [info], with [onRetry] (null: no retry). */
@androidx.compose.runtime.Composable
fun ErrorStateView(info: ui.state.ErrorInfo, onRetry: (() -> Unit)? = null, modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier) =
    AppScreensCalls.errorPage(info, onRetry, modifier, androidx.compose.runtime.currentComposer, 0, if (onRetry == null) 2 else 0)
