/*
 * Static helpers live in one companion: thin wrappers that open pages or return results through a
 * RequestHandler router, SVG length and matrix conversion, a ByteBuffer-to-WriteBuffer copy,
 * lenient string formatting, float-pair packing, TLS name parsing, a Stream thread update for a
 * new reply, and several Compose screens, among them a horizontal pager assembled from its state,
 * measure policy and modifier chain. The request helpers (performRequest, performSubmit,
 * performFetch, createFailure) take a bit mask whose set bits turn chosen arguments into null or
 * -1 before the call. The database helpers run work inline when a transaction is already open, and
 * otherwise pick a coroutine dispatcher that is cached in the database's backingFieldMap. Shared
 * state is kept in the companion's static fields; getCache fills sharedCache lazily under
 * double-checked locking, so callers need no setup order.
 */
package app.util5

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.CancellationSignal
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import api.ApiClient
import app.error.InsufficientSpaceException
import cache.CacheDispatcher
import cache.CacheManager
import cachesource.ContextCacheSource
import com.facebook.react.bridge.ReadableArray
import containers.Container
import app.analytics2.Database
import app.analytics2.TransactionElement
import enumsupport.EnumSwitch
import failures.Failure
import failures.NetworkFailure
import geometry.offsetX
import geometry.offsetY
import gesture.TouchHandler
import gesturedata.EventDataBuilder
import gestureevents.HandlerEvent
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Thread
import io.getstream.chat.android.models.ThreadParticipant
import iobuffer.WriteBuffer
import iomemory.copyBytes
import ioslice.sliceBuffer
import items.ItemsViewModel
import itemsui.ItemsContent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import lazylayout.PagerLazyLayout
import network.RequestHandler
import lazylayout.beyondBoundsModifier
import org.koin.androidx.compose.koinViewModel
import pager.PageSizing
import pager.PagerBeyondBoundsState
import pager.PagerContent
import pager.PagerController
import pager.PagerFlingWrapper
import pager.PagerItemProvider
import pager.PagerMeasurePolicy
import pager.PagerScrollSpec
import pager.awaitPagerGestures
import payload.RequestBody
import payload.RequestHeaders
import progress.ProgressListener
import requestparts.RequestConfig
import requestparts.RequestExtras
import requests.FailedRequest
import scrollconfig.LocalScrollConfig
import scrolling.pagerScrollingContainer
import semanticsprops.PagerSemanticsProperties
import semanticstate.PagerSemanticState
import snapping.SnapAnchor
import snapping.SnapFling
import tls.TlsVersion
import uihelpers.intervalClickable
import uihelpers.packedOffset
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.Callable
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Prefix of the IllegalArgumentException message thrown by parseTlsVersion; the rejected name is
 * appended to it as given.
 */
private const val UNEXPECTED_TLS_VERSION = "Unexpected TLS version: "

abstract class ReactUtils {
    /**
     * Implemented by subclasses; the typeface may arrive as null, and the echo flag is passed
     * through unchanged.
     */
    abstract fun onTypefaceLoaded(typeface: Typeface?, echo: Boolean)
    abstract fun onStateChanged(state: Int)

    /**
     * Holds every helper and static field, so the mutable fields below are process-wide and are
     * shared by all callers.
     */
    companion object {
        /**
         * Stream's Error.NetworkError.fromChatErrorCode under the name the chat socket's error parsing
         * uses: [code]'s description and number, with [statusCode] (-1 when [defaults] has bit 2) and [cause].
         */
        @JvmStatic
        fun createError(code: io.getstream.chat.android.client.errors.ChatErrorCode, statusCode: Int, cause: Throwable?, defaults: Int): io.getstream.result.Error.NetworkError =
            io.getstream.result.Error.NetworkError(code.description, code.code, if (defaults and 2 != 0) -1 else statusCode, cause)

        // The router's call under the name callers use (AppServices.router, a RequestHandler:
        // routing2.SchemeRouter over app/router2/Router): opens a route with page params and a
        // result callback (openWithParams, Router.navigateByName).
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        suspend fun sendRequest(router: RequestHandler, route: String, params: HashMap<String, String>? = null, callback: ((Any?) -> Any?)? = null) =
            router.openWithParams(route, params, null, null, callback as ((Any?) -> Unit)?)

        /** Closes the current page (the router's submit with no result), under the name callers use. */
        @JvmStatic
        suspend fun dispatchRoute(router: RequestHandler) = router.submit()

        // The same router call with its page params under the names the image and upload files use:
        // endPoint with bodyObject, common params and transition options; success gets the result.
        @JvmStatic
        suspend fun request(
            resourceProvider: RequestHandler,
            endPoint: String,
            bodyObject: HashMap<String, String>? = null,
            commonParams: nav.params.CommonParams? = null,
            options: nav.params.TransitionOptions? = null,
            success: ((Any?) -> Unit)? = null
        ) = resourceProvider.openWithParams(endPoint, bodyObject, commonParams, options, success)

        /** [request] under the name the Mine and camera entries use; [resultCallback] gets the page's result. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        suspend fun openRoute(router: RequestHandler, route: String, params: HashMap<String, String>? = null, commonParams: nav.params.CommonParams? = null, options: nav.params.TransitionOptions? = null, resultCallback: ((Any?) -> Any?)? = null) =
            request(router, route, params, commonParams, options, resultCallback as ((Any?) -> Unit)?)

        /** Opens the page [uri] with [params] as its page params (the router's openWithParams), under the name the chat image card uses. */
        @JvmStatic
        suspend fun u(router: RequestHandler, uri: String, params: Map<String, String>) = router.openWithParams(uri, HashMap(params))

        /** Opens [route] (a route name or okmain://jump link) as the router's open does, under the name the category list uses. */
        @JvmStatic
        suspend fun navigateTo(router: RequestHandler, route: String) = router.open(route)

        /** Opens the page [route] with [params] as its page params, under the name the Mine page's support entry uses. */
        @JvmStatic
        suspend fun openPage(router: RequestHandler, route: String, params: HashMap<String, String>) = router.openWithParams(route, params)

        /** Opens [route] (a route name or okmain://jump link) with the page transitions [options], as the router's open does. */
        @JvmStatic
        suspend fun navigateWithOptions(router: RequestHandler, route: String, options: nav.params.TransitionOptions) = router.open(route, options)

        /** Opens a card's action (a route URI, as the feed's item actions are) through the router. */
        @JvmStatic
        suspend fun dispatchAction(router: RequestHandler, action: String) = router.open(action, null, null)

        /** The same under the name the home stream's item actions use. */
        @JvmStatic
        suspend fun handleAction(router: RequestHandler, action: String) = dispatchAction(router, action)

        /** A React Native map of [pairs] (string values, null kept as null), as the browse-record callbacks answer. */
        @JvmStatic
        fun mapOfPairs(vararg pairs: Pair<String, String?>) =
            com.facebook.react.bridge.WritableNativeMap().apply { pairs.forEach { putString(it.first, it.second) } }

        /** Closes the current page with the given transitions (the router's submit with no result), under the name callers use. */
        @JvmStatic
        suspend fun navigateBack(router: RequestHandler, enterTransition: EnterTransition? = null, exitTransition: ExitTransition? = null) =
            router.submit(null, enterTransition, exitTransition)

        // The router's submit (back to the opening page, with [params] as the page's result when
        // given) under the names the pages' lambdas use.
        @JvmStatic
        suspend fun reportStatus(router: RequestHandler, params: HashMap<String, String>? = null) = router.submit(params)

        /** The same under the name the city sheet's ChatSyncTask uses, with its map as given. */
        @JvmStatic
        suspend fun send(router: RequestHandler, params: HashMap<*, *>?) = router.submit(params as HashMap<String, String>?)

        // The same, with the transitions, under the name the media picker's result coroutines use.
        @JvmStatic
        suspend fun sendEvent(router: RequestHandler, params: HashMap<String, String>?, enterTransition: EnterTransition?, exitTransition: ExitTransition?) =
            router.submit(params, enterTransition, exitTransition)

        // An overload of dispatchAction without an action: it only calls the router's submit with
        // no result, so it returns to the opening page and does not open anything.
        @JvmStatic
        suspend fun dispatchAction(router: RequestHandler) = router.submit()

        // The same under the names ReadyStateLambda and PageWarmupCoroutine use, and with the
        // transitions under the name CarrierInitializer uses.
        @JvmStatic
        suspend fun awaitState(router: RequestHandler) = router.submit()

        // Also a plain router submit with no arguments; the name suggests warming up a route, but
        // the call itself only closes the current page.
        @JvmStatic
        suspend fun warmUpRoute(router: RequestHandler) = router.submit()

        // The same under the names StartupPrefetch and the detail image page's DataLoadingTask use.
        @JvmStatic
        suspend fun preload(router: RequestHandler) = router.submit()

        // One more alias of the router's submit with no result and no transitions.
        @JvmStatic
        suspend fun dispatch(router: RequestHandler) = router.submit()

        // In spite of its name, this loads nothing: it passes params, which may be null, as the
        // page's result, together with both transitions, to the router's submit.
        @JvmStatic
        suspend fun loadCommonParams(router: RequestHandler, params: HashMap<String, String>?, enterTransition: EnterTransition?, exitTransition: ExitTransition?) =
            router.submit(params, enterTransition, exitTransition)

        /** Opens [route] (a route name or okmain://jump link); [callback] gets what the page gives back (the router's open, under the name FetchWithCallbackLambda uses). */
        @JvmStatic
        suspend fun navigate(router: RequestHandler, route: String, options: nav.params.TransitionOptions? = null, callback: ((Any?) -> Unit)? = null) =
            router.open(route, options, callback)

        // The same under the names the option sheet's save task, the chat page's self-chat exit and DelayedCoroutine use.
        @JvmStatic
        suspend fun navigate(router: RequestHandler, params: HashMap<String, String>?, enterTransition: EnterTransition?, exitTransition: ExitTransition?) =
            router.submit(params, enterTransition, exitTransition)

        // Calls the resource provider's submit with no result; the network state is not read or
        // changed here.
        @JvmStatic
        suspend fun refreshNetworkState(resourceProvider: RequestHandler) = resourceProvider.submit()

        // The same under the name onboarding's PrepareModuleCoroutine uses.
        @JvmStatic
        suspend fun prepareModule(resourceProvider: RequestHandler) = resourceProvider.submit()

        // The same under the name app/image2/SuspendTask uses.
        @JvmStatic
        suspend fun reload(resourceProvider: RequestHandler) = resourceProvider.submit()

        // The same no-argument submit; nothing is opened or executed apart from that call.
        @JvmStatic
        suspend fun executeRoute(router: RequestHandler) = router.submit()

        /**
         * The home page's category row: [title] (when not blank) over [items], the category shortcuts, in a
         * lazy row (LazyRowContent), a quarter of its width each. A tap runs the shortcut's action and
         * reports it; each shortcut that comes into view is reported shown (QuickAccessClickHandler 0, 1).
         */
        @JvmStatic
        fun ItemList(viewModel: app.dispatch9.StoreViewModel, modifier: androidx.compose.ui.Modifier, title: String?, items: List<*>, composer: androidx.compose.runtime.Composer, changed: Int) =
            (@androidx.compose.runtime.Composable {
                // The same list state drives the LazyRow and the visibility tracking below, so
                // what is reported matches what is actually on screen.
                val row = androidx.compose.foundation.lazy.rememberLazyListState()
                // Remembered per viewModel, so recomposition reuses the same handler objects and
                // the effect below keeps a stable callback.
                val onClick = androidx.compose.runtime.remember(viewModel) { app.dispatch9.QuickAccessClickHandler(viewModel, 0) }
                val onShow = androidx.compose.runtime.remember(viewModel) { app.dispatch9.QuickAccessClickHandler(viewModel, 1) }
                // Keyed on the row state and the items, so a new items list cancels the old
                // collection and starts a new one against that list.
                androidx.compose.runtime.LaunchedEffect(row, items) {
                    // snapshotFlow emits only when the list of visible indices changes. Each
                    // emission reports every index that is visible at that moment, not only the
                    // new ones. For example, scrolling from [0,1,2,3] to [1,2,3,4] reports indices
                    // 1 through 4 again. Any index past the end of items is skipped by getOrNull.
                    androidx.compose.runtime.snapshotFlow { row.layoutInfo.visibleItemsInfo.map { it.index } }
                        .collect { shown -> shown.forEach { i -> items.getOrNull(i)?.let { onShow(i, it as quickaccess.QuickAccessItem) } } }
                }
                androidx.compose.foundation.layout.Column(modifier) {
                    // A null, empty or whitespace-only title leaves out the Text entirely, so the
                    // row starts right at the top of the column.
                    if (!title.isNullOrBlank()) androidx.compose.material3.Text(title)
                    androidx.compose.foundation.lazy.LazyRow(state = row, content = app.dispatch9.LazyRowContent(items, 0.25f, onClick, 0) as androidx.compose.foundation.lazy.LazyListScope.() -> Unit)
                }
            } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)

        // A plain static field: it is not volatile and has no lock, and it stays null until a
        // caller assigns it.
        @JvmField
        var userAgentLabel: String? = null

        // Returns true only when the failure is a NetworkFailure whose code is not one of the
        // retryable ones and whose cause is not an UnknownHostException. For example, code 404
        // with an IOException gives true, code 500 gives false, and any failure that is not a
        // NetworkFailure gives false.
        @JvmStatic
        fun isPermanent(error: Failure): Boolean {
            return when {
                error !is NetworkFailure -> false
                // HTTP 429, 408 and 500 count as temporary, so failures with these codes are never
                // reported as permanent.
                error.code in _codes -> false
                // A host lookup failure, as happens when the device is offline, is treated as
                // temporary even when its code would otherwise count as permanent.
                error.throwable is UnknownHostException -> false
                else -> true
            }
        }

        // The standard HTTP statuses for too many requests, request timeout and internal server
        // error; isPermanent checks membership against this list.
        private val _codes = listOf(429, 408, 500)

        // Volatile, so an assignment made on one thread is seen by readers on other threads
        // without taking a lock.
        @JvmField
        @Volatile
        var sharedDispatcher: CacheDispatcher? = null

        // Must stay volatile: getCache reads it outside the lock, and volatile ensures that a
        // reader sees a fully built CacheManager rather than a partly published one.
        @JvmField
        @Volatile
        var sharedCache: CacheManager? = null

        // A static holder that starts as null; primaryHolder and secondaryHolder are separate
        // fields and are not linked to each other.
        @JvmField
        var primaryHolder: ImageVector? = null

        @JvmField
        var secondaryHolder: ImageVector? = null

        // Returns one CacheManager per process. The first caller builds it, and every later call
        // returns the same instance whichever context is passed in.
        @JvmStatic
        fun getCache(context: Context): CacheManager {
            // Using the application context means the long-lived cache never holds on to an
            // Activity that was passed in.
            val applicationContext = context.applicationContext
            // The first check has no lock, so the common case, once the cache exists, costs a
            // single volatile read.
            var instance = sharedCache
            if (instance == null) {
                // Two threads can both see null above. The lock on the CacheManager class object
                // lets only one of them construct the cache.
                synchronized(CacheManager::class.java) {
                    // The value is read again inside the lock, because another thread may have
                    // created and stored the cache between the first check and taking the lock.
                    instance = sharedCache
                    if (instance == null) {
                        instance = CacheManager(ContextCacheSource(applicationContext))
                        sharedCache = instance
                    }
                }
            }
            // Both branches leave instance non-null, so this !! cannot throw.
            return instance!!
        }

        // Fills a pooled HandlerEvent with the handler's view id, the data builder, the coalesce
        // flag and the action type. It reuses a pooled object when one is free and allocates a new
        // one otherwise.
        @JvmStatic
        fun obtainHandlerData(
            handler: TouchHandler,
            dataBuilder: EventDataBuilder,
            coalesce: Boolean
        ): HandlerEvent {
            // If the pool is empty, acquire returns null, and a new HandlerEvent is created
            // instead.
            val data = HandlerEvent.pool.acquire() as HandlerEvent? ?: HandlerEvent()
            // The handler must already have a view; if it does not, this throws a
            // NullPointerException before the event is initialized.
            val view = handler.view!!
            // The first argument is always -1, and the second is the id of the handler's view.
            data.init(-1, view.id)
            data.dataBuilder = dataBuilder
            data.coalesce = coalesce
            data.actionType = handler.actionType
            return data
        }

        // Builds a readable device label. For example, model "M" on Android release 13 at API 33
        // gives "M - 13 - API 33".
        @JvmStatic
        fun getDeviceName(): String {
            // When the build fingerprint contains "vbox", only the model is returned, with no
            // release or API level.
            return if (Build.FINGERPRINT.contains("vbox")) {
                Build.MODEL
            } else {
                Build.MODEL + " - " + Build.VERSION.RELEASE + " - API " + Build.VERSION.SDK_INT
            }
        }

        // Converts an SVG length string to a number. A percentage uses d1 as its base, an em uses
        // a, and every value that is not a percentage is multiplied by d2. Examples: "50%" with d1
        // 200 gives 100; "2in" with d2 1 gives 180; "12" with d2 3 gives 36.
        @JvmStatic
        fun parseSvgLength(
            str: String,
            d1: Double,
            d2: Double,
            a: Double
        ): Double {

            // Surrounding whitespace is ignored. An empty string, or "normal", returns 0.0 and
            // nothing is parsed.
            val m4 = str.trim()
            if (m4.isNotEmpty() && m4 != "normal") {
                val len = m4.length - 1
                // A percentage returns right away and is not multiplied by d2, unlike every other
                // branch.
                if (m4.codePointAt(len) == '%'.code) {
                    return m4.substring(0, len)
                        .toDouble() / 100.0 * d1
                } else {
                    // end is where a two-letter unit would begin. In "5px" it is 1, so "5" is the
                    // number and "px" is the unit.
                    var end = m4.length - 2
                    val v9: Double
                    if (end > 0) {
                        val mult = when (m4.substring(end)) {
                            "cm" -> 35.43307
                            "em" -> a
                            "in" -> 90.0
                            "mm" -> 3.543307
                            "pc" -> 15.0
                            "pt" -> 1.25
                            "px" -> {
                                1.0
                            }
                            else -> {
                                // An unknown two-character ending counts as part of the number.
                                // For example, "123" ends in "23", end moves to 3, and the whole
                                // string is parsed as 123.
                                end = m4.length
                                1.0
                            }
                        }
                        // "2cm" becomes 2 × 35.43307 = 70.86614, and "3em" becomes 3 × a.
                        v9 = m4.substring(0, end).toDouble() * mult
                    } else {
                        v9 = m4.toDouble()
                    }

                    // The scale d2 is applied once here, to both the unit branch and the
                    // plain-number branch.
                    return v9 * d2
                }
            } else {
                return 0.0
            }
        }

        // Same conversion factors as parseSvgLength, but for a length already split into a number
        // (a) and a case selected by EnumSwitch.indexOf(b). A null length gives 0.0.
        @JvmStatic
        fun toUserUnits(
            length: com.horcrux.svg.K_2?,
            relative: Double,
            scale: Double,
            font: Double
        ): Double {
            if (length == null) return 0.0
            var value = length.a
            val type = length.b

            val result = when (EnumSwitch.indexOf(type)) {
                // Case 2 takes a percentage of relative and is not multiplied by scale. For
                // example, 25 with relative 80 gives 20.
                2 -> {
                    value /= 100.0
                    value * relative
                }
                // Cases 1 and 5 leave the value unchanged before it is scaled.
                1, 5 -> {
                    value *= 1.0
                    value * scale
                }
                3 -> {
                    value *= font
                    value * scale
                }
                // Case 4 uses half the font size. For example, 10 with font 16 and scale 2 gives
                // 10 × 8 × 2 = 160.
                4 -> {
                    value *= font / 2.0
                    value * scale
                }
                // Cases 6 to 10 use the cm, mm, in, pt and pc factors from parseSvgLength; any
                // other index is only scaled.
                6 -> {
                    value *= 35.43307
                    value * scale
                }
                7 -> {
                    value *= 3.543307
                    value * scale
                }
                8 -> {
                    value *= 90.0
                    value * scale
                }
                9 -> {
                    value *= 1.25
                    value * scale
                }
                10 -> {
                    value *= 15.0
                    value * scale
                }
                else -> value * scale
            }
            // Adding 0.0 turns a negative zero result into positive zero; every other value is
            // unchanged.
            return result + 0.0
        }

        // Reads a six-entry array into a six-slot float array. Entries 0, 2 and 4 go to slots 0 to
        // 2, and entries 1, 3 and 5 go to slots 3 to 5; the last two entries are multiplied by
        // density. For example, [1,0,0,1,10,20] with density 2 gives [1,0,20,0,1,40].
        @JvmStatic
        fun readMatrix(
            dynamic: ReadableArray,
            array: FloatArray,
            density: Float
        ): Int {
            val size = dynamic.size()
            // With any size other than 6, the output array is not touched and the actual size is
            // returned, so callers can compare the result with 6 to tell success from failure.
            if (size != 6) return size
            array[0] = dynamic.getDouble(0).toFloat()
            array[1] = dynamic.getDouble(2).toFloat()
            array[2] = dynamic.getDouble(4).toFloat() * density
            array[3] = dynamic.getDouble(1).toFloat()
            array[4] = dynamic.getDouble(3).toFloat()
            array[5] = dynamic.getDouble(5).toFloat() * density
            return 6
        }

        // Copies all remaining bytes of input into this buffer at writePosition, then commits
        // them. It copies either everything or nothing.
        @JvmStatic
        fun WriteBuffer.writeTo(input: ByteBuffer) {
            // The size is captured before copying, because both copy paths move input's position
            // and remaining() would read 0 afterwards.
            val size = input.remaining()
            val offset = writePosition
            val available = limit - offset
            // The check runs before anything is touched. For example, writePosition 10, limit 16
            // and 8 bytes to write leave 6 available, so it throws with 8 and 6, and both buffers
            // are left as they were.
            if (available < size) {
                throw InsufficientSpaceException("buffer content", size, available)
            }
            val internalBuffer = memory
            // A read-only buffer's array() throws ReadOnlyBufferException, so only writable
            // buffers backed by an array take this direct path.
            if (input.hasArray() && !input.isReadOnly) {
                val wrap = input.array()
                // The start index adds arrayOffset to position, so a buffer that is itself a slice
                // of a larger array still copies from the right place.
                val index = input.arrayOffset() + input.position()
                val length = input.remaining()
                // Slicing rebases the view to index 0, which is why copyBytes is given 0 as its
                // source offset.
                ByteBuffer.wrap(wrap, index, length)
                    .slice()
                    .order(ByteOrder.BIG_ENDIAN)
                    .also { copyBytes(it, internalBuffer, 0, length, offset) }
                // The copy worked on a separate wrapper, so input's position is moved to its limit
                // by hand to mark its bytes as consumed, just as the put() path would.
                input.position(input.limit())
            } else {
                // In this path put() moves input's position by itself, so no manual update is
                // needed.
                sliceBuffer(internalBuffer, offset, input.remaining())
                    .put(input)
            }
            // Advances the write position by the number of bytes copied, so the next write starts
            // right after them.
            commitWritten(size)
        }

        /** Guava-style lenient formatting: each "%s" takes the next argument, leftovers are appended in brackets. */
        @JvmStatic
        fun lenientFormat(template: String, vararg args: Any?): String {
            // The element types are rewritten in place with each argument's string form. A Java
            // caller that passes its own array will find these strings in it afterwards.
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            for (i in values.indices) {
                val arg = values[i]
                // A null argument becomes the text "null", so the formatting below only ever deals
                // with strings.
                values[i] = if (arg == null) {
                    "null"
                } else {
                    // A toString that throws does not stop the formatting. Its place is filled
                    // with a marker built from the class name, the identity hash and the
                    // exception's class name, and a warning is logged.
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        val objectToString =
                            arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .logp(
                                Level.WARNING,
                                "com.google.common.base.Strings",
                                "lenientToString",
                                "Exception during lenientFormat for $objectToString",
                                e
                            )
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
            }
            // Capacity allows about 16 characters per argument on top of the template, so typical
            // calls do not need to grow the builder.
            val builder = StringBuilder(template.length + values.size * 16)
            var templateStart = 0
            var i = 0
            while (i < values.size) {
                // Placeholders are searched from left to right, starting after the previous one,
                // so each "%s" takes the next argument in order.
                val placeholderStart = template.indexOf("%s", templateStart)
                // When there are more arguments than placeholders, the loop stops here and the
                // extra arguments are handled after the tail of the template.
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[i])
                // Skips the two characters of "%s", so the placeholder itself never appears in the
                // output.
                templateStart = placeholderStart + 2
                i++
            }
            // Whatever follows the last placeholder used is copied as is. For example, ("a=%s
            // b=%s", 1) gives "a=1 b=%s".
            builder.append(template, templateStart, template.length)
            // With ("x=%s", 1, 2, 3), i stops at 1, and the result is "x=1 [2, 3]".
            if (i < values.size) {
                builder.append(" [")
                builder.append(values[i])
                for (j in i + 1 until values.size) {
                    builder.append(", ")
                    builder.append(values[j])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        // A settings row: text on a single line, an optional arrow, and a thin divider underneath.
        // The whole row width responds to taps through intervalClickable.
        @Composable
        @JvmStatic
        fun SettingItemRow(
            modifier: Modifier = Modifier,
            text: String,
            showArrow: Boolean,
            onClick: () -> Unit
        ) {
            Column(modifier) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .intervalClickable(onClick = onClick)
                        .padding(vertical = 13.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) lets the text take all the space the arrow does not use, so a
                    // long label is cut off with an ellipsis instead of pushing the arrow out.
                    Text(
                        text = text,
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .weight(1f),
                        color = Color(0xFF333333),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    if (showArrow) {
                        // The icon is rotated half a turn with graphicsLayer, which changes only
                        // how it is drawn and does not change its size in the layout.
                        Icon(
                            painter = painterResource(2131231017),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(start = 12.dp, end = 2.dp)
                                .size(24.dp)
                                .graphicsLayer { rotationZ = 180f }
                        )
                    }
                }
                // The divider sits in the Column outside the clickable Row, so it follows the
                // width given by the caller's modifier and does not respond to taps.
                HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFE0E0E0))
            }
        }

        @Composable
        @JvmStatic
        fun CenteredText(
            modifier: Modifier,
            text: String,
            fontSize: TextUnit = 14.sp,
            fontWeight: FontWeight = FontWeight.Normal,
            color: Color
        ) {
            // The text only takes the size of its content. The caller's modifier sets the size of
            // the Box, and the text is centered inside it.
            Box(modifier, contentAlignment = Alignment.Center) {
                Text(
                    text = text,
                    color = color,
                    fontSize = fontSize,
                    fontWeight = fontWeight
                )
            }
        }

        @Composable
        @JvmStatic
        fun VideoErrorView() {
            // Fills all the space it is given with white and stacks the icon and the two messages
            // in the vertical center.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White, RectangleShape),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    imageVector = android.support.v4.media.session.b_2.B(),
                    contentDescription = "Error Icon",
                    modifier = Modifier.size(64.dp),
                    tint = Color.Gray
                )
                // The spacers set the gaps: 16.dp under the icon and 8.dp between the two lines of
                // text.
                Spacer(Modifier.height(16.dp))
                Text(
                    text = "\u64ad\u653e\u51fa\u9519\u4e86\u5462",
                    color = Color.Gray,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = "\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u7a0d\u540e\u91cd\u8bd5",
                    color = Color.Gray,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
            }
        }

        // Forwards the update, move and remove actions to the view model. When no view model is
        // passed, Koin resolves one during composition.
        @Composable
        @JvmStatic
        fun ItemsScreen(
            viewModel: ItemsViewModel = koinViewModel(),
            modifier: Modifier,
            title: String?,
            items: List<Any?>
        ) {
            // The fourth argument is always 0 here; the three lambdas call the view model each
            // time they are invoked.
            ItemsContent(
                modifier,
                title,
                items,
                0,
                { first, second -> viewModel.updateItem(first, second) },
                { first, second -> viewModel.moveItem(first, second) },
                { item -> viewModel.removeItem(item) }
            )
        }

        // Assembles a horizontal pager from its pieces: an item provider, a measure policy,
        // semantics, beyond-bounds handling, scrolling, gestures and nested scroll, all taken from
        // the state and arguments passed in.
        @Composable
        @JvmStatic
        fun HorizontalPagerLayout(
            modifier: Modifier,
            state: PagerController,
            contentPadding: PaddingValues,
            reverseLayout: Boolean,
            flingBehavior: SnapFling,
            userScrollEnabled: Boolean,
            beyondViewportPageCount: Int,
            pageSpacing: Dp,
            pageSize: PageSizing,
            pageNestedScrollConnection: NestedScrollConnection,
            key: ((Int) -> Any)?,
            verticalAlignment: Alignment.Vertical,
            snapAnchor: SnapAnchor,
            pageContent: @Composable (Int) -> Unit
        ) {
            val orientation = Orientation.Horizontal
            val horizontalAlignment = Alignment.CenterHorizontally
            // A negative count throws IllegalArgumentException during composition, before anything
            // is remembered.
            require(beyondViewportPageCount >= 0) {
                "beyondViewportPageCount should be greater than or equal to 0, you selected $beyondViewportPageCount"
            }
            // A remembered lambda rather than a value, so every read returns the state's current
            // page count.
            val itemPageCount = remember(state) { { state.pageCount } }
            // rememberUpdatedState lets a new content or key lambda take effect without rebuilding
            // the remembered provider below.
            val pageContentState = rememberUpdatedState(pageContent)
            val keyState = rememberUpdatedState(key)
            val itemProvider = remember(state, pageContentState, keyState, itemPageCount) {
                // Referential equality means a new PagerContent, and then a new provider, appears
                // only when the lambda or key object actually changes.
                val contentState = derivedStateOf(referentialEqualityPolicy()) {
                    PagerContent(pageContentState.value, keyState.value, itemPageCount)
                }
                val providerState = derivedStateOf(referentialEqualityPolicy()) {
                    PagerItemProvider(state, contentState.value)
                }
                // A function reference to the derived state, so the layout always reads the
                // current provider.
                providerState::value
            }
            val coroutineScope = rememberCoroutineScope()
            val pageCount = remember(state) { { state.pageCount } }
            // Every value the measure policy depends on is a key here, so changing any of them,
            // such as pageSpacing or snapAnchor, builds a new policy.
            val measurePolicy = remember(
                state, contentPadding, reverseLayout, orientation, horizontalAlignment, verticalAlignment,
                pageSpacing, pageSize, snapAnchor, pageCount, beyondViewportPageCount, coroutineScope
            ) {
                PagerMeasurePolicy(
                    state, contentPadding, reverseLayout, pageSpacing, pageSize, itemProvider, pageCount,
                    verticalAlignment, beyondViewportPageCount, snapAnchor, coroutineScope
                )
            }
            val semanticState = remember(state, false) { PagerSemanticState(state, false, 1) }
            val pagerFlingBehavior = remember(flingBehavior, state) { PagerFlingWrapper(flingBehavior, state) }
            val scrollConfig = LocalScrollConfig.current
            val scrollSpec = remember(state, scrollConfig) { PagerScrollSpec(state, scrollConfig) }
            // The state's remeasurement and await-layout modifiers are chained ahead of everything
            // else built here.
            val layoutModifier = androidx.compose.foundation.lazy.layout.c_2.a(
                modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier),
                itemProvider,
                semanticState,
                orientation,
                userScrollEnabled,
                reverseLayout
            )
            // Scroll semantics are added only when the user can scroll; otherwise then(Modifier)
            // leaves the chain unchanged.
            val semanticsModifier = if (userScrollEnabled) {
                layoutModifier.then(
                    Modifier.semantics(
                        mergeDescendants = false,
                        properties = PagerSemanticsProperties(false, state, coroutineScope)
                    )
                )
            } else {
                layoutModifier.then(Modifier)
            }
            val beyondBoundsState = remember(state, beyondViewportPageCount) {
                PagerBeyondBoundsState(state, beyondViewportPageCount)
            }
            val layoutDirection = LocalLayoutDirection.current
            // The order matters: beyond-bounds handling wraps the semantics modifier, scrolling
            // wraps that, and pointer input and nested scroll are added last.
            val scrollingModifier = pagerScrollingContainer(
                beyondBoundsModifier(
                    semanticsModifier,
                    beyondBoundsState,
                    state.beyondBoundsInfo,
                    reverseLayout,
                    layoutDirection,
                    orientation,
                    userScrollEnabled
                ),
                state,
                orientation,
                userScrollEnabled,
                reverseLayout,
                pagerFlingBehavior,
                state.interactionSource,
                scrollSpec
            )
            // Prefetching uses the state's prefetch state, so pages near the viewport can be
            // prepared before they are scrolled into view.
            PagerLazyLayout(
                itemProvider,
                scrollingModifier
                    .pointerInput(state) { awaitPagerGestures(state) }
                    .nestedScroll(pageNestedScrollConnection),
                state.prefetchState,
                measurePolicy
            )
        }

        @JvmStatic
        fun newContainer(): Container {
            // Each call creates a new Container, so callers never share one.
            return Container(8)
        }

        // Bits 1, 2 and 4 of mask replace params, config and extras with null, and the fourth
        // argument is always null. For example, mask 5 keeps only config. The Any? result is what
        // the suspend request returns through the continuation, which may be the suspension
        // marker.
        @JvmStatic
        fun performRequest(
            client: ApiClient,
            params: HashMap<*, *>?,
            config: RequestConfig?,
            extras: RequestExtras?,
            continuation: kotlin.coroutines.Continuation<Any?>,
            mask: Int
        ): Any? {
            return client.request(
                if (mask and 1 != 0) null else params,
                if (mask and 2 != 0) null else config,
                if (mask and 4 != 0) null else extras,
                null,
                continuation
            )
        }

        @JvmStatic
        fun compareNullable(first: Comparable<Any>?, second: Comparable<Any>?): Int {
            // The same reference, including two nulls, compares as equal. After that, null sorts
            // before any value, so (null, x) gives -1 and (x, null) gives 1.
            if (first === second) return 0
            if (first == null) return -1
            if (second == null) return 1
            return first.compareTo(second)
        }

        // Runs callable for the database. Inside an open write transaction it runs inline on the
        // current thread; otherwise it runs on the transaction dispatcher.
        @JvmStatic
        suspend fun <R> execute(db: Database, callable: Callable<R>): R {
            // This check comes first, so nested calls made from inside a transaction do not switch
            // threads.
            if (db.isOpen() && db.openHelper.writableDatabase.inTransaction()) {
                return callable.call()
            }
            val element = coroutineContext[TransactionElement.Key]
            // A transaction element in the coroutine context means the caller is in a transaction
            // on another dispatcher, so its dispatcher is reused.
            val interceptor: ContinuationInterceptor = if (element != null) {
                element.transactionDispatcher
            } else {
                val map = db.backingFieldMap
                var dispatcher = map["TransactionDispatcher"]
                // Created on first use and stored in backingFieldMap, so later calls on the same
                // database share one dispatcher built from the transaction executor.
                if (dispatcher == null) {
                    dispatcher = db.internalTransactionExecutor.asCoroutineDispatcher()
                    map["TransactionDispatcher"] = dispatcher
                }
                dispatcher as CoroutineDispatcher
            }
            return withContext(interceptor) { callable.call() }
        }

        // Like execute, but inTransaction chooses between the transaction executor and the query
        // executor, and cancelling the caller also cancels the query.
        @OptIn(DelicateCoroutinesApi::class)
        @JvmStatic
        suspend fun <R> executeCancellable(
            db: Database,
            inTransaction: Boolean,
            cancellationSignal: CancellationSignal?,
            callable: Callable<R>
        ): R {
            if (db.isOpen() && db.openHelper.writableDatabase.inTransaction()) {
                return callable.call()
            }
            val element = coroutineContext[TransactionElement.Key]
            val interceptor: ContinuationInterceptor = if (element != null) {
                element.transactionDispatcher
            } else {
                val map = db.backingFieldMap
                if (inTransaction) {
                    var dispatcher = map["TransactionDispatcher"]
                    if (dispatcher == null) {
                        dispatcher = db.internalTransactionExecutor.asCoroutineDispatcher()
                        map["TransactionDispatcher"] = dispatcher
                    }
                    dispatcher as CoroutineDispatcher
                } else {
                    // Queries outside a transaction get their own dispatcher, cached under a
                    // separate key from the transaction one.
                    var dispatcher = map["QueryDispatcher"]
                    if (dispatcher == null) {
                        dispatcher = db.internalQueryExecutor.asCoroutineDispatcher()
                        map["QueryDispatcher"] = dispatcher
                    }
                    dispatcher as CoroutineDispatcher
                }
            }
            // The work runs as a GlobalScope job, not as a child of the caller. The result or
            // exception comes back only through the continuation.
            return suspendCancellableCoroutine { continuation ->
                val job = GlobalScope.launch(interceptor) {
                    try {
                        val result = callable.call()
                        continuation.resume(result)
                    } catch (t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                }
                // When the caller is cancelled, the CancellationSignal is cancelled, when one was
                // given, so a running query can stop, and the job is cancelled as well.
                continuation.invokeOnCancellation {
                    cancellationSignal?.cancel()
                    job.cancel()
                }
            }
        }

        // responseCode is used as a bit mask: bit 2 replaces exception with -1, and bit 4 replaces
        // throwable with null. For example, responseCode 6 gives code -1 and no throwable. The
        // message and source always come from state.
        @JvmStatic
        fun createFailure(
            state: FailedRequest,
            exception: Int,
            throwable: Throwable?,
            responseCode: Int
        ): NetworkFailure {
            return NetworkFailure(
                state.message,
                state.source,
                if (responseCode and 2 != 0) {
                    -1
                } else {
                    exception
                },
                if (responseCode and 4 != 0) {
                    null
                } else {
                    throwable
                }
            )
        }

        // Bits 2, 4, 8 and 0x10 of mask replace params, body, headers and onResult with null, and
        // url is always passed. For example, mask 0x18 drops headers and onResult.
        @JvmStatic
        fun performSubmit(
            client: ApiClient,
            url: String,
            params: HashMap<*, *>?,
            body: RequestBody?,
            headers: RequestHeaders?,
            onResult: Function1<*, *>?,
            continuation: kotlin.coroutines.Continuation<Any?>,
            mask: Int
        ): Any? {
            return client.submit(
                url,
                if (mask and 2 != 0) null else params,
                if (mask and 4 != 0) null else body,
                if (mask and 8 != 0) null else headers,
                if (mask and 0x10 != 0) null else onResult,
                continuation
            )
        }

        // Bit 2 drops headers and bit 4 drops listener; url and the continuation are always
        // passed.
        @JvmStatic
        fun performFetch(
            client: ApiClient,
            url: String,
            headers: RequestHeaders?,
            listener: ProgressListener?,
            continuation: kotlin.coroutines.Continuation<Any?>,
            mask: Int
        ): Any? {
            return client.fetch(
                url,
                if (mask and 2 != 0) null else headers,
                if (mask and 4 != 0) null else listener,
                continuation
            )
        }

        // Reads the high 32 bits and the low 32 bits as raw float bits and passes the two floats
        // to packedOffset. For example, 0x3F80000040000000 gives 1.0 and 2.0.
        @JvmStatic
        fun unpackFloatPair(n4: Long): Long {
            return packedOffset(
                java.lang.Float
                    .intBitsToFloat((n4 shr 32).toInt()),
                java.lang.Float.intBitsToFloat(
                    (n4 and 4294967295L).toInt()
                )
            )
        }

        // a takes the high word and n the low word. The mask matters: the bits of -1f, 0xBF800000,
        // are a negative int, and sign extension would otherwise fill the high word with ones.
        @JvmStatic
        fun packFloatPair(a: Float, n: Float): Long {
            return (java.lang.Float.floatToRawIntBits(a)
                .toLong() shl 32) or (java.lang
                .Float.floatToRawIntBits(n)
                .toLong() and 4294967295L)
        }

        // Reads the pair through offsetX and offsetY and repacks it in the same layout as
        // packFloatPair, using raw bits so NaN payloads are kept.
        @JvmStatic
        fun toRawFloatBits(n4: Long): Long {
            return java.lang.Float.floatToRawIntBits(
                offsetX(n4)
            ).toLong() shl 32 or (java.lang.Float
                .floatToRawIntBits(
                    offsetY(n4)
                )
                .toLong() and 4294967295L)
        }

        // Maps the name the JVM uses for a protocol to the enum. Names must match exactly, so
        // "TLSv1.4" or "tlsv1.2" throw.
        @JvmStatic
        fun parseTlsVersion(javaName: String): TlsVersion = when (javaName) {
            "TLSv1.3" -> TlsVersion.TLS_1_3
            "TLSv1.2" -> TlsVersion.TLS_1_2
            "TLSv1.1" -> TlsVersion.TLS_1_1
            "TLSv1" -> TlsVersion.TLS_1_0
            "SSLv3" -> TlsVersion.SSL_3_0
            else -> throw IllegalArgumentException(UNEXPECTED_TLS_VERSION + javaName)
        }

        // Applies a reply to this thread. If the reply belongs to another parent message, the
        // thread is returned unchanged; otherwise a new copy is returned, and the original is
        // never modified.
        @JvmStatic
        fun Thread.withReplyApplied(reply: Message): Thread {
            if (parentMessageId != reply.parentId) return this
            // A reply whose id is already present replaces the old entry, for example after an
            // edit; a reply with a new id is appended.
            val idx = latestReplies.indexOfFirst { it.id == reply.id }
            val replies = if (idx >= 0) {
                latestReplies.map { if (it.id == reply.id) reply else it }
            } else {
                latestReplies + reply
            }.sortedWith(compareBy { it.createdAt ?: it.createdLocallyAt })
            val replyCount = replies.size
            // Only a reply that made the list longer counts as new. An edit leaves the
            // participants and read states untouched.
            val newParticipants = if (replyCount > latestReplies.size) {
                val newParticipant = ThreadParticipant(reply.user)
                // True when the author is already a participant; that entry is replaced with the
                // fresh one, so each user appears only once.
                val replyCount = threadParticipants.any { it.userId == newParticipant.userId }
                if (replyCount) {
                    threadParticipants.map {
                        if (it.userId == newParticipant.userId) newParticipant else it
                    }
                } else {
                    threadParticipants + newParticipant
                }
            } else {
                threadParticipants
            }
            // The count is taken again from the new list and does not add to the previous count.
            val participantCount = newParticipants.size
            val read = if (replyCount > latestReplies.size) {
                // For a new reply, each other user's unread count goes up by 1, and the author's
                // stays the same. For example, 2 unread becomes 3 for everyone except the sender.
                read.map { userRead ->
                    if (userRead.user.id != reply.user.id) {
                        userRead.copy(unreadMessages = userRead.unreadMessages + 1)
                    } else {
                        userRead
                    }
                }
            } else {
                read
            }
            // The newest timestamp comes from the last reply after sorting. When there is none,
            // lastMessageAt and updatedAt keep their previous values.
            val timestamp = replies.lastOrNull()?.run {
                createdAt ?: createdLocallyAt
            }
            return copy(
                participantCount = participantCount,
                threadParticipants = newParticipants,
                lastMessageAt = timestamp ?: lastMessageAt,
                updatedAt = timestamp ?: updatedAt,
                latestReplies = replies,
                read = read
            )
        }

    }
}
