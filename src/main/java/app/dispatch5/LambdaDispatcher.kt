/*
 * Runs one of many unrelated callback bodies, chosen by the integer index, against two captured
 * values. Every numbered branch casts first, second and arg to the types it expects and returns,
 * either Unit or a value such as a CleanupHandler, a DisposableAction, a view or a helper's
 * result. Any index without a branch falls through to the lifecycle registration at the end.
 * Several branches update a shared state holder by reading its value, building a modified copy and
 * retrying while compareAndSetValue reports failure. Pairing an index with captured values of the
 * wrong types throws ClassCastException at the first cast.
 */
package app.dispatch5

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import app.AppServices
import activity.compose.LauncherCallback
import app.auth.flow.AuthResultHandler
import app.chat.ChatRepository
import app.chat.channel.ChannelDaoTask
import chat.channelconfig.ChannelConfigDao
import chat.channelconfig.ChannelConfigEntity
import app.ui.ChatComposeUtils
import app.chat.startup.AnalyticsTracker
import app.chat.startup.CityResponseHandler
import app.chat.startup.CitySelectorScreenState
import app.chat.startup.PageListSelectorState
import app.garrenex.StatsHeaderItem as SelectorLambda
import app.chat.util2.ImageCaptureResult
import app.connect.ServerConnectLambda
import app.coroutine.internal.CoroutineContextHolder
import app.dispatch.DispatchTask
import app.events.DismissEvent
import app.events.HideEvent
import app.events.LifecycleEvent
import app.events.LoadResult
import app.events.ShowEvent
import favorite.FavoriteRemoveSuspend
import app.favorite.FavoriteScreenData
import favorite.FavoriteViewModel
import favorite.FavoriteRemovedCallback
import app.format.HashHelper
import app.gallery.ImageItem
import home.HomeAggregateData
import app.home.HomeTabsViewModel
import home.HomeViewModel
import app.home.tracking.HomeRecommendLoadTracker
import app.home.tracking.HomeRecommendShowTracker
import app.home.tracking.HomeToppicksLoadTracker
import app.image2.LifecycleDispatcher
import app.mainthread.HandlerHolder
import app.map2.CleanupHandler
import app.map2.LocationPickerScreen
import app.map2.MapLocationViewModel
import app.map2.PlaceInfoUploadCoroutine
import app.map2.StateResetObserver
import map.location2.MapLocationUiState
import app.notify.CoroutineBuilders
import app.permissions.DisposableAction
import app.permissions.PermissionHolder
import app.permissions.PermissionState
import app.post.ui.ComposeUtils
import bundle.UnityRNRootView
import app.garrenex.ItemRenderer
import app.garrenex.ReactNativeStatsViewModel
import app.garrenex.StatsUiState
import app.runtime.VideoPlayerView
import ok.feature.lambda.TalkListHandler
import app.sync.LockImpl
import app.sync.ValueHolder
import ui.state.CategoriesFailed
import ui.state.ErrorInfo
import ui.state.LoadedState
import localization.MessageContent
import app.talk.compose.OnClickItem as ComposeSwitchLambda
import app.ui.lazy.ItemListBuilder
import app.startup.AppUtil
import com.ok.intl.feature.city.model.CityResponse
import com.ok.intl.feature.city.repo.CityApiBean
import com.ok.intl.feature.im.talk.ui.TalkListItem
import com.ok.intl.feature.main.screen.favorite.data.FavoriteItemData
import com.ok.intl.feature.main.screen.home.ui.HomeDynamicContentItem
import com.dortefen.service.api.location.PlaceInfo
import kotlin.coroutines.Continuation
import map.location.ItemFactory
import runtime.DensitySpec
import runtime.MutableValueState
import runtime.internal.ComposableBlock
import runtime.snapshots.TagMap
import ui.unit.PackedSize
import v1.DefaultReleasable
import v1.Releasable

/**
 * The index is fixed at construction, so one instance always runs the same branch. first and
 * second must match the types that branch casts them to, and first may be null only where the
 * branch checks for it.
 */
class LambdaDispatcher(
    val index: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * Branches 2, 4, 6, 7, 13, 16, 23, 27 and 28 and the trailing fallback never read arg, so it
     * may be anything there, including null. Every other branch casts it and fails on a mismatched
     * type.
     */
    override fun invoke(arg: Any?): Any? {
        when (index) {
            0 -> {
                arg as PackedSize
                // Unpack the two 32-bit halves of the packed value.
                val resultA = (arg.packed shr 32).toInt().toFloat()
                val instance0 = first as DensitySpec
                val unused1 = instance0.updateValue(resultA)
                // The mask keeps the low 32 bits, and toInt reads them as a signed value. For
                // example, packed 0x0000006400000032 gives 100f for first and 50f for second,
                // while a low half of 0xFFFFFFFF gives -1f.
                val low = (0xffffffffL and arg.packed).toInt().toFloat()
                val instance1 = second as DensitySpec
                val unused2 = instance1.updateValue(low)
                return Unit
            }

            1 -> {
                arg as PlaceInfo
                val unused3 = second as LocationPickerScreen
                // The upload coroutine is launched on first's context and is not awaited, so this
                // branch returns Unit before the upload runs.
                val dispatch2 = PlaceInfoUploadCoroutine(unused3, arg, null)
                val instance2 = first as CoroutineContextHolder
                val job = CoroutineBuilders.launchJob(instance2, null, null, dispatch2, 3)
                return Unit
            }

            2 -> {
                // The StateResetObserver is bound to the view model and added to the owner's
                // lifecycle. The returned CleanupHandler holds that same owner and observer, so
                // whoever keeps the result can reach both later.
                val instance3 = first as LifecycleOwner
                val instance4 = second as MapLocationViewModel
                val dispatch3 = StateResetObserver(instance4)
                instance3.lifecycle.addObserver(dispatch3)
                return CleanupHandler(0, instance3, dispatch3)
            }

            3 -> {
                // The flag is written to second before the view model's state is read, so
                // observers of second see the new value even when the view model state does not
                // change.
                arg as Boolean
                val instance5 = second as MutableValueState
                instance5.value = arg
                val instance6 = first as MapLocationViewModel
                val unused5 = instance6.state
                // When the flag is true, the UI state copy is rebuilt from the freshly read value
                // on each pass, so a concurrent writer between the read and compareAndSetValue
                // forces another attempt instead of being overwritten.
                if (arg) {
                    var expect4: Any?
                    var expect5: Any?
                    do {
                        expect4 = unused5.value
                        val copyResult = MapLocationUiState.copy(expect4 as MapLocationUiState, null, emptyList(), null, null, false, false, arg, null, null, 441)
                        expect5 = copyResult
                    } while (!unused5.compareAndSetValue(expect4, expect5))
                } else {
                    // A false flag re-selects the current location only when the query text is
                    // empty, that is, when its length is 0. A non-empty query leaves the state
                    // untouched.
                    val obj = instance6.queryState.value as CharSequence
                    if (obj.length == 0) {
                        val obj1 = unused5.value as MapLocationUiState
                        val unused6 = instance6.selectLocation(obj1.currentLocation, true)
                    }
                }
                return Unit
            }

            4 -> {
                val instance7 = second as MapLocationViewModel
                // first may be null, and release is skipped in that case. A non-null value must be
                // a DefaultReleasable at runtime.
                val obj2 = first as Releasable?
                if (obj2 != null) {
                    val unused7 = (obj2 as DefaultReleasable).release()
                }
                // The query is then cleared to the empty string. The loop repeats until
                // compareAndSetValue accepts the value read on that same pass.
                var expect6: Any?
                var expect7: Any?
                do {
                    val unused8 = instance7.queryState
                    expect6 = unused8.value
                    expect7 = ""
                } while (!unused8.compareAndSetValue(expect6, expect7))
                return Unit
            }

            5 -> {
                // For each key of the result map, the holder's permissions are searched in order
                // and the first PermissionState whose permission equals the key is used. Keys with
                // no matching state are skipped.
                arg as Map<String, Boolean>
                val instance8 = first as PermissionHolder
                val iterator0 = arg.keys.iterator()
                while (iterator0.hasNext()) {
                    val item0 = iterator0.next()
                    val iterator1 = instance8.permissions.iterator()
                    var result0: Any? = null
                    while (iterator1.hasNext()) {
                        val item1 = iterator1.next() as PermissionState
                        if (item1.permission == item0) {
                            result0 = item1
                            break
                        }
                    }
                    // The map's Boolean only has to be present. The stored state comes from
                    // checkStatus, not from that Boolean. For example, an entry p→false with a
                    // matching state stores whatever checkStatus returns, not false.
                    val obj3 = result0 as PermissionState?
                    if (obj3 != null && arg[item0] != null) {
                        val unused9 = obj3.checkStatus()
                        obj3.state.value = unused9
                    }
                }
                // The whole map is forwarded only after every matching state has been refreshed,
                // so the callback sees the updated states.
                val instance9 = second as Function1<Any?, Any?>
                val unused11 = instance9.invoke(arg)
                return Unit
            }

            6 -> {
                // The launcher is attached to the holder before the DisposableAction is built
                // around it, so the returned action refers to a holder that already has it.
                val instance10 = second as LauncherCallback
                val instance11 = first as PermissionHolder
                instance11.launcher = instance10
                return DisposableAction(instance11, 0)
            }

            7 -> {
                // This follows the same pattern as branch 2, but the lifecycle and observer are
                // captured directly, and the handler is built with tag 2 instead of 0.
                val instance12 = first as Lifecycle
                val instance13 = second as LifecycleObserver
                instance12.addObserver(instance13)
                return CleanupHandler(2, instance12, instance13)
            }

            8 -> {
                // Show and Hide both run first, and Dismiss runs second. Any other LifecycleEvent
                // does nothing.
                arg as LifecycleEvent
                if (arg == ShowEvent || arg == HideEvent) {
                    val instance14 = first as Function0<Unit>
                    instance14.invoke()
                } else if (arg == DismissEvent) {
                    val instance15 = second as Function0<Unit>
                    instance15.invoke()
                }
                return Unit
            }

            9 -> {
                // Only ClickEvent.End acts here. It wraps the item's talk in a lambda and hands
                // that lambda to the list handler, and every other event is ignored.
                arg as ClickEvent
                if (arg == ClickEvent.End) {
                    val instance16 = second as TalkListItem
                    val talk = instance16.talk
                    val dispatch4 = ComposeSwitchLambda(talk)
                    val instance17 = first as TalkListHandler
                    val unused13 = instance17.invoke(dispatch4)
                }
                return Unit
            }

            10 -> {
                // On success, the tracker refreshes, relocates using its current input, and writes
                // a reset copy of the page state with a single replaceState call rather than a
                // retry loop. onResultHandled runs on both success and failure.
                arg as LoadResult
                val instance18 = first as AnalyticsTracker
                val instance19 = second as Context
                if (arg.success) {
                    val unused14 = instance18.refresh()
                    val unused15 = instance18.locate(instance19, instance18.inputContent)
                    val expect8 = instance18.uiState
                    val obj4 = expect8.value as PageListSelectorState
                    val expect9 = PageListSelectorState.copy(obj4, null, null, null, false, null, null, null, null, null, false, null, null, false, 32767)
                    val unused17 = expect8.replaceState(null, expect9)
                }
                val unused18 = instance18.onResultHandled()
                return Unit
            }

            11 -> {
                arg as CityResponse
                val unused19 = AppServices.cityNavigator
                val instance21 = first as AnalyticsTracker
                val expect10 = instance21.uiState
                // Logging happens before any parsing, so the response is logged even when building
                // the screen state fails.
                val obj5 = instance21.tag
                val dispatch5 = CityResponseHandler(arg, 0)
                val unused21 = unused19.logDebug(obj5, null, dispatch5)
                // Building the screen state is wrapped in runCatching, so a throwing constructor
                // becomes a failed result instead of escaping invoke.
                val result1 = runCatching { CitySelectorScreenState(arg.data) }
                val nSize = second as CityApiBean?
                val result2 = runCatching {
                    // getOrThrow rethrows a failure from the previous step inside this
                    // runCatching, so failures from either step end up in result2.
                    val obj10 = result1.getOrThrow()
                    var result: List<CityApiBean>? = null
                    // second is appended to the selected cities when present. For example,
                    // selected [A] with second B gives [A, B], and a null second keeps [A].
                    if (nSize == null) {
                        val obj6 = expect10.value as PageListSelectorState
                        result = obj6.selectedCities
                    } else {
                        val obj7 = expect10.value as PageListSelectorState
                        result = obj7.selectedCities + nSize
                    }
                    var expect11: Any? = null
                    var expect12: Any? = null
                    do {
                        expect11 = expect10.value
                        val obj8 = expect11 as PageListSelectorState
                        // The new screen state is appended to the pages already in the value read
                        // on this pass, so a retry appends to the latest list rather than a stale
                        // one.
                        val expect13 = obj8.pages + obj10
                        val copyResult1 = PageListSelectorState.copy(obj8, expect13, null, null, false, null, null, null, null, LoadedState, false, null, result, false, 56318)
                        expect12 = copyResult1
                    } while (!expect10.compareAndSetValue(expect11, expect12))
                }
                // On failure, the state gets a CategoriesFailed error holding the exception's
                // message, and the same message is then reported.
                val ex = result2.exceptionOrNull()
                if (ex != null) {
                    var expect14: Any? = null
                    var expect15: Any? = null
                    do {
                        expect14 = expect10.value
                        val obj11 = expect14 as PageListSelectorState
                        val messageString0 = ex.message
                        var messageString1 = messageString0
                        // A null exception message is replaced by "Unknown error", both in the
                        // state and in the report below.
                        if (messageString0 == null) {
                            messageString1 = "Unknown error"
                        }
                        val dispatch6 = MessageContent(messageString1)
                        val expect16 = ErrorInfo(dispatch6, null, null, null)
                        val dispatch7 = CategoriesFailed(expect16)
                        val copyResult2 = PageListSelectorState.copy(obj11, null, null, null, false, null, null, null, null, dispatch7, false, null, null, false, 64511)
                        expect15 = copyResult2
                    } while (!expect10.compareAndSetValue(expect14, expect15))
                    val str0 = ex.message
                    val unused22 = instance21.reportError(str0 ?: "Unknown error", null)
                }
                return Unit
            }

            12 -> {
                // The response's data list and the optional string in second are copied into the
                // state on every retry pass. After that, an empty data list records a
                // no_content_show event.
                arg as CityResponse
                val instance22 = first as AnalyticsTracker
                val expect17 = instance22.uiState
                var expect18: Any?
                var expect19: Any?
                do {
                    expect18 = expect17.value
                    val obj12 = expect18 as PageListSelectorState
                    val list0 = arg.data
                    val str1 = second as String?
                    expect19 = PageListSelectorState.copy(obj12, null, list0, null, false, null, null, null, str1, null, false, null, null, false, 65021)
                } while (!expect17.compareAndSetValue(expect18, expect19))
                val obj13 = arg.data
                if (obj13.isEmpty()) {
                    val unused23 = AnalyticsTracker.trackEvent(instance22, null, "no_content_show", null, 5)
                }
                return Unit
            }

            13 -> {
                // Layout is requested only while the captured flag is true. A false value makes
                // this branch a no-op.
                val instance23 = second as MutableValueState
                val booleanb0 = instance23.value as Boolean
                if (booleanb0) {
                    (first as UnityRNRootView).requestLayout()
                }
                return Unit
            }

            14 -> {
                // This branch takes a Continuation as arg and returns the helper's result
                // unchanged. Branches 18 to 20 follow the same pattern with different helpers and
                // captured values.
                arg as Continuation<Any?>
                val instance24 = first as ChannelConfigDao
                val instance25 = second as ChannelConfigEntity
                val dispatch23 = ChatComposeUtils.processEntity(instance24, instance25, arg)
                return dispatch23
            }

            15 -> {
                // The text is stored before tracking and searching, so the field shows the input
                // even if the search call throws.
                arg as String
                val instance26 = second as MutableValueState
                instance26.value = arg
                val instance27 = first as AnalyticsTracker
                val unused25 = AnalyticsTracker.trackEvent(instance27, "location", "search_input", null, 4)
                val unused26 = instance27.search(arg)
                return Unit
            }

            16 -> {
                // This branch acts as a view factory. It creates the player view in the captured
                // context, attaches the captured player, and returns the view.
                val instance = first as Context
                val surfaceView0 = VideoPlayerView(instance)
                val instance28 = second as ExoPlayer
                val unused27 = surfaceView0.setPlayer(instance28)
                return surfaceView0
            }

            17 -> {
                // The tab index is passed to a coroutine launched on first's context, and the
                // coroutine is not awaited.
                arg as Int
                val instance29 = second as HomeTabsViewModel
                val dispatch8 = ServerConnectLambda(instance29, arg, null)
                val instance30 = first as CoroutineContextHolder
                val job = CoroutineBuilders.launchJob(instance30, null, null, dispatch8, 3)
                return Unit
            }

            18 -> {
                arg as Continuation<Any?>
                val instance31 = first as ChannelDaoTask
                val instance32 = second as List<Any?>
                val dispatch24 = ComposeUtils.processList(instance31, instance32, arg)
                return dispatch24
            }

            19 -> {
                arg as Continuation<Any?>
                val instance33 = first as ChannelDaoTask
                val instance34 = second as ArrayList<Any?>
                val dispatch25 = ComposeUtils.processArrayList(instance33, instance34, arg)
                return dispatch25
            }

            20 -> {
                arg as Continuation<Any?>
                val instance35 = first as ChatRepository
                val instance36 = second as List<Any?>
                val dispatch26 = AppUtil.processList(instance35, instance36, arg)
                return dispatch26
            }

            21 -> {
                // A single header block is added first. Then as many item blocks are added as the
                // list currently held in second contains, and that same list instance is given to
                // both the factory and the renderer.
                arg as ItemListBuilder
                val instance37 = first as ReactNativeStatsViewModel
                val instance38 = second as MutableValueState
                val dispatch9 = SelectorLambda(3, instance37, instance38)
                val unused28 = HashHelper.addItem(arg, ComposableBlock(dispatch9, true, 961181173))
                val obj14 = instance38.value as StatsUiState
                val list2 = obj14.items
                val int0 = list2.size
                val dispatch10 = ItemFactory(list2, 5)
                val dispatch11 = ItemRenderer(list2, 1)
                val unused29 = arg.addItems(int0, null, dispatch10, ComposableBlock(dispatch11, true, -632812321))
                return Unit
            }

            // The captured view model and item build the callback, which is invoked at once with
            // arg as a String.
            22 -> {
                // Moved to favorite/FavoriteRemovedCallback.kt.
                FavoriteRemovedCallback(first as FavoriteViewModel, second as FavoriteItemData)(arg as String)
                return Unit
            }

            23 -> {
                // The captured task is removed from the handler's queue. Under Android's Handler
                // semantics, a task that is not pending is simply left alone.
                val instance41 = first as HandlerHolder
                val unused34 = instance41.handler
                val instance42 = second as DispatchTask
                val unused35 = unused34.removeCallbacks(instance42)
                return Unit
            }

            24 -> {
                // arg is an index into the current home items. getOrNull gives null for an
                // out-of-range index, so nothing is launched in that case.
                val instance43 = first as MutableValueState
                val obj18 = instance43.value as HomeAggregateData
                val list4 = obj18.items
                val expect22 = list4.getOrNull(arg as Int)
                val obj19 = expect22 as HomeDynamicContentItem?
                if (obj19 != null) {
                    val instance44 = second as HomeViewModel
                    val unused37 = instance44.tracker
                    // A HorizonStream item launches one toppicks load tracker. A WaterFallFeed
                    // item always launches a show tracker, and also launches a recommend load
                    // tracker when its feedIndex is 0. For example, feedIndex 0 gives two jobs and
                    // feedIndex 3 gives one. Any other item type launches nothing.
                    val instance45 = obj19 is HomeDynamicContentItem.HorizonStream
                    val coroutineScopec2 = unused37.scope
                    if (instance45) {
                        val dispatch12 = HomeToppicksLoadTracker(2, null)
                        val job1 = CoroutineBuilders.launchJob(coroutineScopec2, null, null, dispatch12, 3)
                    } else if (obj19 is HomeDynamicContentItem.WaterFallFeed) {
                        val int1 = obj19.feedIndex
                        if (int1 == 0) {
                            val dispatch13 = HomeRecommendLoadTracker(2, null)
                            val job2 = CoroutineBuilders.launchJob(coroutineScopec2, null, null, dispatch13, 3)
                        }
                        val dispatch14 = HomeRecommendShowTracker(unused37, obj19, null)
                        val job3 = CoroutineBuilders.launchJob(coroutineScopec2, null, null, dispatch14, 3)
                    }
                }
                return Unit
            }

            25 -> {
                // A result without a uri does nothing.
                arg as ImageCaptureResult
                val uri = arg.uri
                if (uri != null) {
                    val instance46 = first as Context
                    val contentresolver = instance46.contentResolver
                    // Resolve the file path behind the content URI, if the provider exposes one.
                    val array = arrayOf("_data")
                    val cursor0 = contentresolver.query(uri, array, null, null, null)
                    // The path stays null when the query returns no cursor or the cursor has no
                    // rows. The ImageItem is built and passed on either way.
                    val str2 = if (cursor0 != null && cursor0.moveToFirst()) {
                        cursor0.getString(cursor0.getColumnIndex("_data"))
                    } else {
                        null
                    }
                    // The cursor is closed only after the path string has been copied out of it.
                    cursor0?.close()
                    val dispatch15 = ImageItem(uri, str2)
                    val instance47 = second as Function1<Any?, Any?>
                    val unused40 = instance47.invoke(dispatch15)
                }
                return Unit
            }

            26 -> {
                // The load result, the scope and the captured string are passed to a coroutine
                // launched on that same scope, which returns before it runs.
                arg as LoadResult
                val instance48 = first as CoroutineContextHolder
                val instance49 = second as String
                val dispatch16 = AuthResultHandler(arg, instance48, instance49, null)
                val job4 = CoroutineBuilders.launchJob(instance48, null, null, dispatch16, 3)
                return Unit
            }

            27 -> {
                // The lock is released on behalf of the owner stored in the holder.
                val instance50 = second as ValueHolder
                val instance51 = first as LockImpl
                val unused43 = instance51.release(instance50.owner)
                return Unit
            }

            28 -> {
                // Only items that have a file path are marked true in the map. Items with a null
                // path are skipped.
                val str3 = (first as ImageItem).filePath
                if (str3 != null) {
                    val unused44 = (second as TagMap).put(str3, true)
                }
                return Unit
            }
        }
        // Every numbered branch returns, so execution reaches this point only for an index outside
        // 0 to 28. It adds a LifecycleDispatcher wrapping second to first's lifecycle and returns
        // a CleanupHandler with tag 6 holding the owner and that dispatcher.
        val instance52 = second as MutableValueState
        val dispatch18 = LifecycleDispatcher(instance52, 0)
        val instance53 = first as LifecycleOwner
        val dispatch19 = instance53.lifecycle
        dispatch19.addObserver(dispatch18)
        return CleanupHandler(6, instance53, dispatch18)
    }
}
