/*
 * One function object that dispatches on kind to one of thirty unrelated behaviours: kinds 0 to 28
 * each have a branch, and every other kind falls through to a scroll-event handler. Each branch
 * casts captured and the argument to the types it expects, so the pairing of kind, captured value
 * and argument must match. Kind 28 builds a kind 5 instance and calls it directly, so the Android
 * context module is declared and loaded before the core and feature module lists.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class, org.koin.core.annotation.KoinInternalApi::class)

package app.dispatch5

import android.app.Application
import android.content.Context
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import app.bottomsheet.ToggleViewModel
import business.BusinessTracker
import app.dispatch9.CategorySlideTracker
import app.category.CategoryViewModel
import app.chat.ChatRepository
import app.chat.compose.ChatComposeHelpers
import app.chat.startup.AnalyticsTracker
import app.chatclient.ChatClientState
import app.city.CityViewModel
import app.city.SelectSiteTask
import app.city.SiteSavedTask
import app.collections.CollectionOps
import app.compose.content.CameraPositionState
import app.compose.content.MapItemList
import app.compose.content.MapNode
import app.compose.content.MarkerNode
import app.dispatch.DispatchType
import app.dispatch6.StateLambda
import app.download.DownloadTask
import app.drag.DragState
import favorite.FavoriteTitleAnimState
import app.feature.modules.FeatureModules
import app.focus.FocusStatus
import app.media3.ItemsState
import app.media3.CameraViewModel as StoreViewModel
import app.home.stream.HomeStreamViewModel
import app.home.stream.ScrollEvent
import app.image2.ImageJson
import app.gallery.ImageItem
import app.inject.android.ContextDefinition
import app.inject.androidlog.ConsoleLogger
import app.inject.app.InjectApplication
import app.inject.definition.Definition
import app.inject.definition.DefinitionKind
import app.inject.ext.ClassNames
import app.inject.helpers.Factories
import app.inject.logging.LogSeverity
import app.inject.module.DefinitionModule
import app.inject.registry.RootScopes
import app.input.InputEvent
import app.lifecycle.Lifecycle
import app.lifecycle.LifecycleStatus
import app.lists.ListFactory
import app.logbase.LevelLogger
import app.logging.LogLevel
import app.login.LoginManager
import app.logs.LogClearController
import app.mapsdk.Marker
import app.modules.CoreModules
import app.network2.RequestBuilder
import app.notification.NotificationPermissionManager as NotificationHelper
import app.onboarding.OnboardingViewModel
import app.permissions.DisposableAction
import app.result.ResultError
import app.runtime.DisposableScope
import app.scopes.CloseableScope
import app.startup.StartupTarget
import app.userstate.UserStateMachineBuilder as StateMachineBuilder
import app.dispatch2.DispatchTask
import app.text.TextJoin
import app.textutil.TextMatch
import app.userstate.ConnectAnonymousEvent
import app.userstate.ConnectUserEvent
import app.userstate.UnsetUserEvent
import app.userstate.UpdateUserEvent
import app.userstate.UserStateHandler
import app.web.WebPageState
import bundle.UnityRNRootView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.ok.intl.WubaApplication
import com.ok.intl.feature.city.site.data.Site
import io.getstream.chat.android.client.clientstate.UserState
import io.getstream.chat.android.models.Attachment
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import app.textutil.MatchGroups
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlinx.coroutines.launch
import ui.unit.Density
import ui.unit.OffsetValue

/**
 * captured is the single value a branch needs, such as a view model, state holder or context, and
 * kind selects the branch; the pair is fixed at construction.
 */
class MultiLambda(@JvmField val captured: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    /**
     * A captured value or argument of the wrong type fails at the branch's cast with
     * ClassCastException before any state is touched.
     */
    private fun __invoke(p1: Any?): Any? {
        // Only kind 3 reads this flag.
        var another = false
        when (kind) {
            0 -> {
                val density = p1 as Density
                val offX = (captured as DragState).offset
                // Only the horizontal drag offset is used, rounded to the nearest pixel and packed
                // with a zero y, e.g. 12.6 becomes (13, 0); the density argument is not read.
                val width = offX.floatValue().roundToInt()
                val packed = ChatComposeHelpers.packIntPair(width, 0)
                return OffsetValue(packed)
            }
            1 -> {
                val col = p1
                // The identity check keeps a collection that contains itself from recursing
                // forever while building its string form.
                return if (col === (captured as AbstractCollection<*>)) "(this Collection)" else col.toString()
            }
            2 -> {
                val entry = p1 as Map.Entry<*, *>
                val map = captured as AbstractMap<*, *>
                val kb = entry.key
                val vb = entry.value
                // Keys or values that are the map itself print as "(this Map)", e.g. key "a"
                // mapped to the map gives "a=(this Map)", which avoids infinite recursion.
                val ks: String = if (kb === map) "(this Map)" else kb.toString()
                val vs: String = if (vb === map) "(this Map)" else vb.toString()
                return "$ks=$vs"
            }
            3 -> {
                val value = p1
                val br = captured as Ref.BooleanRef
                // Only the first null seen returns false and sets the shared flag; every later
                // value, and any non-null value, returns true, e.g. null, null, 5 yields false,
                // true, true.
                if (!br.element && value == null) {
                    br.element = true
                } else {
                    another = true
                }
                return another
            }
            4 -> {
                val state = p1 as CameraPositionState
                val ll = captured as LatLng
                // Zoom 15 with zero tilt and zero bearing; assigning position moves the map camera
                // to the captured coordinates.
                val cp = CameraPosition(ll, 15f, 0f, 0f)
                state.position = cp
                return Unit
            }
            5 -> {
                val module = p1 as DefinitionModule
                val ctx = captured as Context
                val createdAtStart = module.createdAtStart
                // An Application context is registered as a singleton of type Application and then
                // also exposed as Context, so both types resolve to the same factory.
                if (ctx is Application) {
                    val block = ContextDefinition(ctx, 0)
                    val qualifier = RootScopes.rootQualifier
                    val def = Definition(
                        qualifier,
                        Application::class,
                        null,
                        block,
                        DefinitionKind.Singleton,
                        emptyList()
                    )
                    // When the module is created at start, the factory is also queued as an eager
                    // instance so it is built when the module loads rather than on first lookup.
                    val instanceFactory = Factories.createSingle(def, module)
                    if (createdAtStart) {
                        module.eagerInstances.add(instanceFactory)
                    }

                    val ctxClass: KClass<*> = Context::class
                    // plusElement returns a new collection with Context appended, so it must be
                    // assigned back to the definition to take effect.
                    val combined = CollectionOps.plusElement(def.secondaryTypes as Collection<*>, ctxClass)
                    def.secondaryTypes = combined
                    // Registering the factory under the Context class name joined with "::" and
                    // the root qualifier is what lets a lookup by Context find the Application
                    // singleton.
                    val moduleKey: String = ClassNames.fullName(ctxClass) + "::" + qualifier
                    module.mappings[moduleKey] = instanceFactory
                } else {
                    // Any non-Application context is registered only under the Context type.
                    val block = ContextDefinition(ctx, 1)
                    val def = Definition(
                        RootScopes.rootQualifier,
                        Context::class,
                        null,
                        block,
                        DefinitionKind.Singleton,
                        emptyList()
                    )
                    val instanceFactory = Factories.createSingle(def, module)
                    if (createdAtStart) {
                        module.eagerInstances.add(instanceFactory)
                    }
                }
                return Unit
            }
            6 -> {
                val error = p1 as ResultError
                // copy keeps every other attachment field and replaces only the upload state with
                // a failure carrying the error.
                val failed = Attachment.UploadState.Failed(error)
                return (captured as Attachment).copy(uploadState = failed)
            }
            7 -> {
                val idx = p1 as Int
                val mrg = (captured as MatchGroups).X
                val matcher = mrg.a
                // Matcher.start returns -1 for a group that took no part in the match, so the
                // range then starts below zero and the branch returns null; an index beyond the
                // group count throws IndexOutOfBoundsException.
                val range = matcher.start(idx) until matcher.end(idx)
                if (range.first >= 0) {
                    val text = mrg.a.group(idx)
                    return MatchGroup(text, range)
                }
                return null
            }
            8 -> {
                val ctx2 = p1 as Context
                val tv = TextView(ctx2)
                val sp = captured as Spanned
                tv.text = sp
                // The ARGB value is fully opaque black.
                tv.setTextColor(-16777216)
                // The link movement method makes link spans in the spanned text clickable and
                // keeps the view scrollable.
                tv.movementMethod = LinkMovementMethod.getInstance()
                return tv
            }
            9 -> {
                val context = p1 as Context
                // The context argument is only cast; the same captured view is returned on every
                // call.
                return captured as UnityRNRootView
            }
            10 -> {
                val fs = p1 as FocusStatus
                // Analytics are sent only when focus is gained; losing focus does nothing.
                val focused = fs.isFocused()
                if (focused) {
                    val at = captured as AnalyticsTracker
                    at.track(action = "search_click")
                }
                return Unit
            }
            11 -> {
                p1 as DisposableScope
                val player = captured as ExoPlayer
                // The scope argument is only cast; the returned action is built from the captured
                // player.
                return DisposableAction(player, 1)
            }
            12 -> {
                val builder = p1 as StateMachineBuilder
                val uf = captured as ChatClientState
                // Fills the builder's transition table: a default handler, NotSet as the initial
                // state, and for each state a map from event class to handler.
                val transitionKt = UserStateHandler(uf, 0)
                builder.defaultHandler = transitionKt
                builder.initialState = UserState.NotSet
                val map3 = builder.stateFunctions
                val notSetClass = UserState.NotSet::class
                // LinkedHashMap keeps event handlers in insertion order; NotSet accepts connect,
                // anonymous connect and unset events.
                val notSetTransitions = LinkedHashMap<KClass<*>, Any>()
                ArrayList<Any?>()
                val handler = StateLambda(14)
                val connectClass = ConnectUserEvent::class
                notSetTransitions[connectClass] = handler
                val handler4 = StateLambda(15)
                val connectAnonymousClass = ConnectAnonymousEvent::class
                notSetTransitions[connectAnonymousClass] = handler4
                val offTransKt = UserStateHandler(uf, 1)
                val unsetClass = UnsetUserEvent::class
                notSetTransitions[unsetClass] = offTransKt
                // Assigning into stateFunctions replaces any table already stored for that state
                // class.
                map3[notSetClass] = notSetTransitions
                val userSetClass = UserState.UserSet::class
                // A signed-in user accepts only update and unset events here.
                val userSetTransitions = LinkedHashMap<KClass<*>, Any>()
                ArrayList<Any?>()
                val handler3 = StateLambda(16)
                val updateClass = UpdateUserEvent::class
                userSetTransitions[updateClass] = handler3
                val handler2 = StateLambda(17)
                val userSetUnsetClass = UnsetUserEvent::class
                userSetTransitions[userSetUnsetClass] = handler2
                map3[userSetClass] = userSetTransitions
                val anonymousClass = UserState.AnonymousUserSet::class
                // An anonymous user accepts the same two events as a signed-in user, each with its
                // own handler.
                val anonymousTransitions = LinkedHashMap<KClass<*>, Any>()
                ArrayList<Any?>()
                val handler7 = StateLambda(18)
                val anonymousUpdateClass = UpdateUserEvent::class
                anonymousTransitions[anonymousUpdateClass] = handler7
                val handler6 = StateLambda(19)
                val anonymousUnsetClass = UnsetUserEvent::class
                anonymousTransitions[anonymousUnsetClass] = handler6
                map3[anonymousClass] = anonymousTransitions
                return Unit
            }
            13 -> {
                val context = p1 as Context
                val host = captured as WebPageState
                val lazyView = host.webView
                // The context argument is ignored; the web view comes from the page state, so
                // every call returns the view that state holds.
                val wv = lazyView.value as WebView
                return wv
            }
            14 -> {
                val flag = p1 as Boolean
                val wb = captured as LoginManager
                // The boolean argument is ignored; login is launched first and the listener is
                // cleared afterwards.
                wb.launchLoginSync()
                val nullListener = null
                wb.setListener(nullListener)
                return Unit
            }
            15 -> {
                val event = p1 as InputEvent
                val crs = captured as ChatRepository
                crs.handle(event)
                return Unit
            }
            16 -> {
                val marker = p1 as Marker
                val list = (captured as MapItemList).items
                // Linear scan returning the first marker node whose marker equals the argument by
                // equals, or null when none match.
                for (element in list) {
                    val node = element as MapNode
                    if (node is MarkerNode) {
                        val data = node.marker
                        if (data == marker) {
                            return node
                        }
                    }
                }
                return null
            }
            17 -> {
                val builder = p1 as RequestBuilder
                val tag = BusinessTracker.key
                // The captured target is only cast; the tracker key is registered to run on the
                // main dispatch type.
                captured as StartupTarget
                val dispatchType = DispatchType.MAIN
                builder.registry.register(tag, dispatchType)
                return Unit
            }
            18 -> {
                val density = p1 as Density
                val fta = captured as FavoriteTitleAnimState
                val offX = fta.offsetX
                // Same packing as kind 0 but from the favourite title's horizontal offset, e.g.
                // -3.4 becomes (-3, 0).
                val width = offX.roundToInt()
                val packed = ChatComposeHelpers.packIntPair(width, 0)
                return OffsetValue(packed)
            }
            19 -> {
                val site = p1 as Site
                val cvm = captured as CityViewModel
                // The two tasks run as separate coroutines in the view model scope, so neither
                // waits for the other and both are cancelled when that scope is.
                cvm.viewModelScope.launch(block = SelectSiteTask(cvm, site, null))
                cvm.viewModelScope.launch(block = SiteSavedTask(site, null))
                return Unit
            }
            20 -> {
                val idx2 = p1 as Int?
                val tvm = captured as ToggleViewModel
                // A null index is accepted and stored as is before the sheet is dismissed.
                tvm.selectedIndex = idx2
                tvm.dismiss()
                return Unit
            }
            21 -> {
                val status = p1 as LifecycleStatus
                val nh2 = captured as NotificationHelper
                val l = nh2.logger()
                // The status is logged at INFO only when the logger's filter allows that level for
                // its tag.
                val condition = l.filter.isLoggable(LogLevel.INFO, l.tag)
                if (condition) {
                    l.handler.log(
                        LogLevel.INFO,
                        l.tag,
                        "[onPermissionStatus] status: $status",
                        null
                    )
                }
                val shared = nh2.holder
                val statusOrdinal = status.ordinal
                val l2 = shared.listener as Lifecycle?
                when (statusOrdinal) {
                    0 -> {
                        l2?.onGranted()
                    }
                    1 -> {
                        l2?.onDenied()
                    }
                    2 -> {
                        l2?.onPermanentlyDenied()
                    }
                    3 -> {
                        l2?.onRevoked()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            22 -> {
                val file = p1 as File
                val lcc = captured as LogClearController
                val dt = DispatchTask(3, lcc, file)
                // Posting to the main handler defers the clearing task instead of running it
                // inside this call.
                lcc.mainHandler.post(dt)
                return Unit
            }
            23 -> {
                val idx = p1 as Int
                val idb = captured as ItemsState
                val labels = idb.labels
                val labelList = labels.value as List<*>
                // An index outside the label list throws before any state changes.
                val item = labelList[idx] as String
                val results = idb.entries
                val resultList = results.value as Iterable<*>
                val filtered = ArrayList<Any?>()
                for (e in resultList) {
                    val s1 = e as String
                    if (item == s1) {
                        filtered.add(e)
                    }
                }
                // Counts entries equal to the selected label, e.g. labels ["a","b"], entries
                // ["b","c","b"] and index 1 give two matches, so hasMatches becomes true.
                val hasMatches = filtered.size > 0
                idb.hasMatches.value = hasMatches
                idb.selectedIndex = idx
                return Unit
            }
            24 -> {
                val e = p1 as IOException
                val task = captured as DownloadTask
                // The exception itself is dropped; only the failed flag records the error.
                task.failed = true
                return Unit
            }
            25 -> {
                val map2 = p1 as HashMap<*, *>
                // A missing or null "selectedImgs" entry leaves the image state untouched.
                val jsonStr = map2["selectedImgs"] as String?
                if (jsonStr != null) {
                    val images = ImageJson.fromJson(jsonStr)
                    val svm = captured as StoreViewModel
                    val itemsSrc = svm.images.value as Iterable<*>
                    val selected = ArrayList<Any?>()
                    for (element in itemsSrc) {
                        val store = element as ImageItem
                        // An image is kept when its file path matches the path of any image parsed
                        // from the JSON; the current list's order is preserved.
                        val matchedAny = (images as Iterable<ImageItem>).any {
                            TextMatch.matches(store.filePath, it.filePath, false)
                        }
                        if (matchedAny) {
                            selected.add(element)
                        }
                    }
                    val mutableState = svm.images
                    // The images state is replaced by the filtered subset, so unmatched images are
                    // removed from it.
                    mutableState.updateState(null, selected)
                }
                return Unit
            }
            26 -> {
                val offset6 = p1 as Float
                val cat = captured as CategoryViewModel
                val tracker = cat.slideTracker
                // Only a positive offset counts as a slide, and the reported flag makes the
                // tracking task launch at most once per tracker.
                if (offset6 > 0f) {
                    if (tracker.reported) {
                        return Unit
                    }
                    val sct = CategorySlideTracker(2, null)
                    val rs6 = tracker.scope
                    (rs6 as CloseableScope).launch(block = sct)
                    tracker.reported = true
                }
                return Unit
            }
            27 -> {
                // A null result throws NullPointerException before the view model is called.
                val rawResult = p1!!
                val vm = captured as OnboardingViewModel
                vm.onResult(rawResult, true)
                return Unit
            }
            28 -> {
                val startup = p1 as InjectApplication
                val level = LogSeverity.INFO
                // The container gets a fresh console logger at INFO; with that level just set,
                // both level checks below pass while the container keeps this logger.
                val logger: LevelLogger = ConsoleLogger(0)
                logger.level = level
                val container = startup.container
                container.logger = logger
                val app = captured as WubaApplication
                if ((container.logger.level as LogSeverity) <= level) {
                    val lg = container.logger
                    lg.log(level, "[init] declare Android Context")
                }
                // The context module is built and loaded on its own, with overriding allowed,
                // before the core and feature modules so their definitions can resolve the Android
                // context.
                val declareContext = MultiLambda(app, 5)
                val contextModule = DefinitionModule(false)
                declareContext.invoke(contextModule)
                container.loadModules(ListFactory.of(contextModule), true, false)
                // Core modules come first in the combined list, followed by the feature modules.
                val modulesList = CollectionOps.plusAll(CoreModules.all as Collection<*>, FeatureModules.all)
                val infoEnabled = (container.logger.level as LogSeverity) <= level
                val allowOverride = startup.allowOverride
                if (infoEnabled) {
                    val startTime = TimeSource.Monotonic.markNow()
                    container.loadModules(modulesList, allowOverride, false)
                    // The elapsed time covers only loading the combined module list; microseconds
                    // divided by 1000.0 keep fractional milliseconds, e.g. 2500 becomes 2.5 ms.
                    val duration = startTime.elapsedNow()
                    val definitions = container.registry.instances as ConcurrentHashMap<*, *>
                    // The count is the size of the registry's instance map after loading.
                    val defCount = definitions.size
                    val lg = container.logger
                    val msg = TextJoin.around(defCount, "Started ", " definitions in ")
                        .append(duration.toLong(DurationUnit.MICROSECONDS) / 1000.0)
                        .append(" ms")
                        .toString()
                    lg.display(level, msg)
                } else {
                    container.loadModules(modulesList, allowOverride, false)
                }
                return Unit
            }
            else -> {
                val evt = p1 as ScrollEvent
                val hsv = captured as HomeStreamViewModel
                // Any kind not matched above lands here and forwards the scroll event under the
                // "recommend" tab.
                val tabId = "recommend"
                hsv.handleEvent(tabId, evt)
                return Unit
            }
        }
    }

    /**
     * Every call goes through the kind dispatch in __invoke.
     */
    override fun invoke(p1: Any?): Any? = __invoke(p1)
}
