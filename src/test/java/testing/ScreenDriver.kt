package testing

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.rememberNavController
import app.AppServices
import app.dialogpage.DialogPageRoute
import app.file.pages.CameraPageRoute
import app.media3.MediaPreviewViewModel
import app.router.RouterState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import com.dortefen.service.api.locale.WBLocale
import com.ok.intl.feature.file.CameraPageParams
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import nav.params.CommonParams
import network.BundleOptions
import network.SerializableRoute
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.androidx.viewmodel.dsl.viewModel
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.Locale

/** The first Compose root in [view]'s tree, if any. */
fun composeRoot(view: View): ViewRootForTest? = when (view) {
    is ViewRootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
    else -> null
}

/** [node] and every node under it. */
fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

/** [v] and every view under it. */
fun views(v: View): List<View> =
    listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

/** The merged semantics nodes of the first Compose root in [activity]'s window (none without one). */
fun texts(activity: ComponentActivity): List<SemanticsNode> =
    composeRoot(activity.window.decorView)?.let { all(it.semanticsOwner.rootSemanticsNode) }.orEmpty()

/** The unmerged semantics nodes of every Compose root in [activity]'s window. */
fun unmergedNodes(activity: ComponentActivity): List<SemanticsNode> =
    views(activity.window.decorView).filterIsInstance<ViewRootForTest>()
        .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

/** The semantics nodes (unmerged unless [merged]) of the showing dialog windows: the hub's AlertDialogContent opens a Dialog. */
fun dialogNodes(merged: Boolean = false): List<SemanticsNode> =
    org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { d -> d.window?.decorView?.let { views(it) }.orEmpty() }
        .filterIsInstance<ViewRootForTest>().flatMap { all(if (merged) it.semanticsOwner.rootSemanticsNode else it.semanticsOwner.unmergedRootSemanticsNode) }

/** The texts [nodes] carry. */
fun textsOf(nodes: List<SemanticsNode>): List<String> =
    nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

/** The content descriptions [nodes] carry. */
fun descriptionsOf(nodes: List<SemanticsNode>): List<String> =
    nodes.flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

/** Whether this node carries [text] as one of its texts. */
fun SemanticsNode.says(text: String) = config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }

/** Whether this node carries [text] as one of its content descriptions (an icon's label). */
fun SemanticsNode.describes(text: String) = text in config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

/** Whether a node on [activity]'s screen carries [text]. */
fun shown(activity: ComponentActivity, text: String) = texts(activity).any { it.says(text) }

/** Clicks the first node on [activity]'s screen carrying [text], then idles the main looper. */
fun tap(activity: ComponentActivity, text: String) {
    texts(activity).first { it.says(text) }.config[SemanticsActions.OnClick].action!!.invoke()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Scrolls the first scrollable list on [activity]'s screen by [y] pixels (far more than a screen: a fling to its end), then idles the main looper. */
fun scrollList(activity: ComponentActivity, y: Float) {
    texts(activity).first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, y)
    shadowOf(Looper.getMainLooper()).idle()
}

/** Clicks the nearest clickable node around the first of [nodes] that [matches] picks, as a finger would. */
fun tapNearest(nodes: List<SemanticsNode>, matches: (SemanticsNode) -> Boolean) {
    var node: SemanticsNode? = nodes.first(matches)
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
}

/** Idles the main looper [times] times, 10 ms apart, for work other threads post to it. */
fun idleTimes(times: Int) = repeat(times) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

/** Idles the main looper ten times, 10 ms apart, for work other threads post to it. */
fun idleTenTimes() = idleTimes(10)

/** Calls [turn] until [done] holds, failing after 30 s with [onScreen] in the message. */
fun turnUntil(turn: () -> Unit, onScreen: () -> Any? = { null }, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" + (onScreen()?.let { "; on screen: $it" } ?: "") }
        turn()
    }
}

/** One turn: idles the main looper, runs [afterTurn] (e.g. to deliver applied locales), then sleeps 5 ms. */
fun idleTurn(afterTurn: () -> Unit = {}) {
    shadowOf(Looper.getMainLooper()).idle()
    afterTurn()
    Thread.sleep(5)
}

/**
 * One turn that moves the main looper's clock on by [step], so delays and frames fall due, then
 * runs [afterTurn] (e.g. to deliver applied locales) and sleeps [pause] ms.
 */
fun clockTurn(step: Duration, pause: Long, afterTurn: () -> Unit = {}) {
    shadowOf(Looper.getMainLooper()).idleFor(step)
    afterTurn()
    Thread.sleep(pause)
}

/**
 * Idles the main looper until [done] holds, failing after 30 s with [onScreen] in the message;
 * after each turn [afterTurn] runs (e.g. to deliver applied locales), then a 5 ms sleep.
 */
fun idleUntil(onScreen: () -> Any? = { null }, afterTurn: () -> Unit = {}, done: () -> Boolean) =
    turnUntil({ idleTurn(afterTurn) }, onScreen, done)

/**
 * Runs [block] on the main dispatcher, as the app's callers do, taking [turn]s (by default
 * [idleTurn]) until it ends; fails after 30 s with [onScreen] in the message.
 */
fun <T> onMain(onScreen: () -> Any? = { null }, turn: () -> Unit = { idleTurn() }, block: suspend () -> T): T {
    val result = CoroutineScope(Dispatchers.Main).async { block() }
    turnUntil(turn, onScreen) { result.isCompleted }
    return result.getCompleted()
}

/** A blank page the nav host starts at, under the routes a test opens. */
class BlankPage : SerializableRoute<String>("core/page") {
    @Composable
    override fun Content(pathName: String, params: String?, commonParams: CommonParams) {}
}

/** A page that records the params it is drawn with in [drawn]. */
class RecordingRoute<T>(path: String, serializer: KSerializer<T>, private val drawn: MutableList<in T?>) :
    SerializableRoute<T>(path, serializer, BundleOptions.Page) {
    @Composable
    override fun Content(pathName: String, params: T?, commonParams: CommonParams) {
        drawn += params
    }
}

/** A new activity, set up as the system starts it. */
fun newActivity(): ComponentActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

/** Draws the app's nav host in [activity], starting at a blank page with [routes] besides it. */
fun drawHost(activity: ComponentActivity, routes: List<SerializableRoute<*>>) {
    val navHost = navHost()
    activity.setContent {
        navHost(rememberNavController(), "core/page", Modifier, listOf(BlankPage()) + routes, null, currentComposer, 0)
    }
}

/** A new activity drawing the app's nav host from a blank page with [routes]; the main looper is idled ten times. */
fun showHost(vararg routes: SerializableRoute<*>): ComponentActivity =
    newActivity().also { drawHost(it, routes.toList()); idleTenTimes() }

/**
 * Leaves the host on [activity] where there is one (which clears the router's controller for the
 * next test), idles the main looper ten times and stops the Koin container.
 */
fun leaveHost(activity: ComponentActivity?) {
    activity?.setContent { }
    idleTenTimes()
    GlobalContext.stopKoin()
}

/** The `filePath`s in the `selectedImgs` JSON of the result [back] a picker page handed back. */
@Suppress("UNCHECKED_CAST")
fun selectedPaths(back: Any?): List<String> {
    val json = JSONArray((back as Map<String, String>)["selectedImgs"])
    return (0 until json.length()).map { json.getJSONObject(it).getString("filePath") }
}

/**
 * Leaves the host in [drawn]'s activity (which clears the router's controller, as in
 * NavigationTest), idles the main looper once and destroys the activity.
 */
fun destroyDrawn(drawn: ActivityController<ComponentActivity>?) {
    drawn?.get()?.setContent { }
    shadowOf(Looper.getMainLooper()).idle()
    drawn?.pause()?.stop()?.destroy()
}

/** The router's current back stack entry. */
fun currentEntry(): NavBackStackEntry = RouterState.state.value!!.first.get()!!.currentBackStackEntry!!

/** The dialogs the router keeps open over [entry], by name, first opened first. */
fun dialogsOver(entry: NavBackStackEntry): List<String> =
    entry.savedStateHandle.get<List<DialogPageRoute>>("Dialog_Page_State_Key").orEmpty().map { it.dialogPageName }

/**
 * A test driving a screen in [activity]: its unmerged semantics nodes, their texts and
 * descriptions, and taps as a finger would, each followed by [idle].
 */
abstract class ScreenTest {
    protected lateinit var activity: ComponentActivity

    /** [activity] once a test has set it. */
    protected val activityOrNull: ComponentActivity? get() = if (::activity.isInitialized) activity else null

    /** Lets the main looper run what a tap set off. */
    protected abstract fun idle()

    protected fun nodes() = unmergedNodes(activity) + dialogNodes()

    protected fun texts() = textsOf(nodes())

    protected fun descriptions() = descriptionsOf(nodes())

    /** Taps the nearest clickable node around the node [matches] picks, as a finger would. */
    protected fun tap(matches: (SemanticsNode) -> Boolean) {
        tapNearest(nodes(), matches)
        idle()
    }

    /** Taps the nearest clickable node around the text, as a finger on it would. */
    protected fun tap(text: String) = tap { it.says(text) }
}

/**
 * A [ScreenTest] whose turns of the main looper move its clock on by [step], so delays and frames
 * fall due, then deliver [locales] to the locale hook as WubaMainActivity.onConfigurationChanged
 * does (Robolectric's activity reports no applied app
 * locale, so these are offered and the hook takes only the one being applied), then sleep [pause] ms.
 */
abstract class TurningScreenTest(private val step: Duration, private val pause: Long, private val locales: () -> List<Locale>) : ScreenTest() {
    // A device's frame draws, which lays out what a remeasure inside a fixed-size box left (Robolectric draws nothing).
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    protected fun turn() = clockTurn(step, pause) {
        activityOrNull?.let { offerLocales(it, locales()); views(it.window.decorView).filterIsInstance<ViewRootForTest>().forEach { r -> r.measureAndLayoutForTest() } }
    }

    /** Runs [block] on the main dispatcher, turning the main looper until it ends. */
    protected fun <T> onMain(block: suspend () -> T): T = testing.onMain(turn = ::turn, block = block)

    /** Turns the main looper until [condition] holds (the backend answers on another thread). */
    protected fun waitFor(condition: () -> Boolean) = turnUntil(::turn, onScreen = { texts() }, done = condition)

    /** Waits with turns that never outrun real time, for a network wait the app times out on the main clock (the chat connect's 6 s). */
    protected fun waitInRealTime(condition: () -> Boolean) = turnUntil({ clockTurn(Duration.ofMillis(10), 10) }, onScreen = { texts() }, done = condition)
}

/** A [TurningScreenTest] on the local backend: 20 ms turns with the app's locales, the main looper idled. */
abstract class BackendTurningTest : TurningScreenTest(Duration.ofMillis(20), pause = 10, locales = { appliableLocales }) {
    @get:org.junit.Rule
    val backend = LocalBackendRule()

    override fun idle() = org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle()

    /** Draws the chat host (Messages tab and chat scope, and [more] routes), opens the Messages tab and waits until [userId] is the connected chat user. */
    protected fun openMessagesConnectedAs(userId: String, vararg more: SerializableRoute<*>) {
        activity = newActivity()
        drawHost(activity, listOf(GlobalContext.get().get<ok.feature.lambda.ChatDatabaseConfig>(), GlobalContext.get().get<app.chat.ChatScopeComposable>()) + more)
        idle()
        onMain { AppServices.router.open("core/im_talk") }
        waitInRealTime { io.getstream.chat.android.client.ChatClient.instance().getCurrentUser()?.id == userId }
    }

    /** Signs up a seller and a buyer ([prefix].seller/.buyer@mail.example), opens the Messages tab as the buyer and starts their talk [talkId] about [postId]. */
    protected fun buyerTalksToSeller(prefix: String, talkId: String, postId: String): Pair<com.dortefen.service.api.login.LoginInfo, com.dortefen.service.api.login.LoginInfo> {
        val seller = storeSignedUpSession("$prefix.seller@mail.example")
        val buyer = storeSignedUpSession("$prefix.buyer@mail.example")
        openMessagesConnectedAs(buyer.userId)
        onMain { io.getstream.chat.android.client.ChatClient.instance().createChannel("messaging", talkId, listOf(buyer.userId, seller.userId), mapOf("postId" to postId)).await() }
        return seller to buyer
    }
}

/**
 * A [ScreenTest] on the app's nav host: [showHost] loads [modules] (the Koin definitions its pages
 * take) and draws the host with the routes; taps idle the main looper ten times, and after each
 * test the host is left.
 */
abstract class HostScreenTest(private val modules: () -> Module = { module { } }) : ScreenTest() {
    override fun idle() = idleTenTimes()

    @After
    fun leaveTheHost() = leaveHost(activityOrNull)

    /** Loads [modules], then shows a new activity drawing the nav host with [routes]. */
    protected fun showHost(vararg routes: SerializableRoute<*>) {
        loadKoinModules(modules())
        activity = testing.showHost(*routes)
    }
}

/**
 * A [HostScreenTest] on the camera page (`core/camera`) with the view model and the route as
 * KoinDefinition kinds 7 and 2 build them, the camera permission granted; [open] asks the router
 * for the page and keeps what it hands back in [back].
 */
abstract class CameraScreenTest : HostScreenTest({ module { viewModel { MediaPreviewViewModel() } } }) {
    protected var back: Any? = null

    @Before
    fun openCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        showHost(CameraPageRoute("core/camera", CameraPageParams.serializer()))
    }

    /** Opens the camera page through the router with [params], then idles the main looper ten times. */
    protected fun open(params: HashMap<String, String>) = runBlocking {
        assertTrue(AppServices.resourceProvider.openWithParams("core/camera", params) { back = it })
        idleTenTimes()
    }
}

/**
 * A [TurningScreenTest] on a site dialog: turns move the clock on by 10 ms, so delays run, and
 * offer the packaged and Arcadia's locales; after each test Koin and the local backend stop.
 */
abstract class SiteDialogScreenTest : TurningScreenTest(Duration.ofMillis(10), pause = 5, locales = { packagedLocales + arcadiaLocales }) {
    override fun idle() = idleTenTimes()

    @After
    fun stop() {
        GlobalContext.stopKoin()
        stopBackend()
    }

    /** Draws the nav host with [routes] in a new activity; gives the site's locale before, which is not Arcadia's. */
    protected fun drawOutsideArcadia(routes: List<SerializableRoute<*>>): WBLocale {
        activity = newActivity()
        val before = onMain { AppServices.siteDataSource.loadLocale() }
        assertTrue(before.country != "XA")
        drawHost(activity, routes)
        idle()
        return before
    }

    /** Taps [choice] and gives the site's locale once it is in Arcadia (XA). */
    protected fun chooseArcadia(choice: String): WBLocale {
        tap { it.says(choice) }
        return onMain { awaitSiteLocale { it.country == "XA" } }.also { idle() }
    }
}

/**
 * A [TurningScreenTest] on a dialog: turns move the clock on by 10 ms, so delays run, and offer
 * every locale of the packaged and served countries ([countryLocales]); taps idle the main looper
 * 20 times; after each test Koin stops.
 */
abstract class CountryLocalesScreenTest : TurningScreenTest(Duration.ofMillis(10), pause = 5, locales = { countryLocales }) {
    override fun idle() = idleTimes(20)

    @After
    fun stopContainer() {
        GlobalContext.stopKoin()
    }
}
