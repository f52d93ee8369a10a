@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.home.tracking.ActionRecord
import app.home.tracking.HomeShowTracker
import app.home.tracking.HomeSlideTracker
import app.home.tracking.HomeStreamTracker
import kotlin.coroutines.Continuation

// The home page's lambdas under the names AppScreens.kt gives them.

typealias HomeUiState = HomeAggregateData

/** Re-runs HomeContent (kind 0) or HomeScaffold (1). */
class HomeRestarter(val vm: HomeViewModel, val modifier: Modifier, val listState: LazyStaggeredGridState, val changed: Int, val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) =
        if (kind == 0) app.screen.HomeContent(vm, modifier, listState, composer, updateChangedFlags(changed or 1))
        else app.screen.HomeScaffold(vm, modifier, listState, composer, updateChangedFlags(changed or 1))
}

/** Kind 0: the feed's next page; 1: the update dialog's dismiss (nothing to keep). */
class HomeActions(val vm: HomeViewModel, val kind: Int) : Function0<Unit> {
    override fun invoke() { if (kind == 0) vm.updateLoadState() }
}

/** The home view model's lambda that app/map/MapComposeLambda kind 4 gives the feed footer (kind 2): the failed page is asked for again. */
class CityFlowProvider(val vm: HomeViewModel, val kind: Int) : Function0<Unit> {
    override fun invoke() = vm.retry()
}

/** An item's action from the update dialog (kind 0) or the feed (1). */
class ItemActions(val vm: HomeViewModel, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) = Unit
}

/** The pull-to-refresh action: the home page loads again. */
class RefreshAction(val vm: HomeViewModel, val continuation: Continuation<*>?) : Function1<Continuation<Unit>, Any?> {
    override fun invoke(p1: Continuation<Unit>): Any? {
        vm.launchInitialLoad(true)
        return Unit
    }
}

/** The refresh controller's start effect (nothing to do before the first pull). */
class RefreshEffect(val vm: HomeViewModel, val listState: LazyStaggeredGridState, val controller: Any?, val continuation: Continuation<*>?) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? = Unit
}

/** The list's scroll effect: the view model's scrollOffset follows the list's offset from its top. */
class ScrollEffect(val listState: LazyStaggeredGridState, val vm: HomeViewModel, val continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        androidx.compose.runtime.snapshotFlow { listState.firstVisibleItemScrollOffset.toFloat() }.collect {
            vm.scrollOffset.floatValue = it
            // Far enough down (a fifth of the screen) the slide is reported once.
            HomeViewModelCallback(vm, 1)(it)
        }
    }
}

/** The header's scroll effect: [offset] follows the list's offset from its top while its first item shows (HomeDynamicCollector). */
class ScrollOffsetEffect(val listState: LazyStaggeredGridState, val offset: MutableFloatState, val continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = HomeDynamicCollector(listState, offset).collect()
}

// The home tracker's members under the names HomeViewModelCallback gives them.

/** The running home_show report, cancelled when the page stops. */
var HomeStreamTracker.reportReference: Job?
    get() = reporter
    set(value) { reporter = value }

/** The scope the home reports run in (the view model's). */
val HomeStreamTracker.analyticsService: CoroutineScope get() = analytics

/** Set once home_slide has been reported. */
var ActionRecord.flag: Boolean
    get() = homeSlide
    set(value) { homeSlide = value }

suspend fun HomeStreamTracker.trackHomeShow() = with(HomeShowTracker) { analytics.invoke() }

suspend fun HomeStreamTracker.trackHomeSlide() = with(HomeSlideTracker) { analytics.invoke() }

/** A home banner's tap (SwitchThunk kind 19): its action opened through the router, as the banner card does. */
suspend fun dispatchBannerAction(action: String) = app.AppServices.router.open(action)

/** HomeViewModel.onCleared's removal of a listener it registered (ComponentContainer's subscriptions). */
fun app.events2.EventRegistry.removeListener(key: Any, listener: suspend (Map<String, Any?>) -> Unit) = unregister(key, listener)
