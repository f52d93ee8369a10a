package app.analytics3

import account.profile.edit.SupportPageEntry
import backend.AnalyticsBackend
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.rememberNavController
import app.AppServices
import app.connect.EventEmitterViewModel
import app.mine.net.MineEntranceBuilder
import com.ok.intl.login.settings.account.SupportParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import nav.params.CommonParams
import network.SerializableRoute
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.Rule
import testing.LocalBackendRule
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.all
import testing.composeRoot
import testing.navHost
import testing.says
import testing.offerLocales
import testing.storeSignedUpSession
import testing.appliableLocales

/**
 * The Mine tab (core/mine) under the app's own Application, drawn through the router's nav host
 * with its view models built as DefinitionFactory kinds 21, 23, 24 and 26 build them, answered by
 * the local backend.
 */
abstract class MineTabDriver {
    /** Records the url and title it was drawn with. */
    class RecordingRoute(path: String, serializer: KSerializer<JsonObject>?, private val drawn: MutableList<String>) :
        SerializableRoute<JsonObject>(path, serializer) {
        @Composable
        override fun Content(pathName: String, params: JsonObject?, commonParams: CommonParams) {
            drawn += "$pathName ${params?.get("url")?.jsonPrimitive?.content} ${params?.get("title")?.jsonPrimitive?.content}"
        }
    }

    @get:Rule
    val backend = LocalBackendRule()

    protected var activity: ComponentActivity? = null

    /**
     * Turns the main looper until [done] holds. An applied app locale is delivered to the locale
     * hook as WubaMainActivity.onConfigurationChanged does: Robolectric's activity reports none, so the packaged countries' locales are offered
     * and the hook takes only the one being applied. Robolectric does not draw, so a remeasure that
     * stops below the root (the Mine list in its full-size box) waits for the layout each turn runs.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    protected fun idleUntil(done: () -> Boolean) = testing.idleUntil(onScreen = { activity?.let { testing.textsOf(testing.texts(it)) } }, afterTurn = { activity?.let { offerLocales(it, appliableLocales); composeRoot(it.window.decorView)?.measureAndLayoutForTest() } }, done = done)

    protected fun nodes(activity: ComponentActivity) = all(composeRoot(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)

    protected fun shows(activity: ComponentActivity, text: String) = nodes(activity).any { it.says(text) }

    protected fun tap(activity: ComponentActivity, text: String) {
        nodes(activity).first { it.says(text) && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected var mine: app.mine.net.MineViewModel? = null

    /** Draws the Mine tab in the router's nav host beside [routes], every tracked event reported at once. */
    protected fun drawMine(vararg routes: SerializableRoute<*>): ComponentActivity {
        loadKoinModules(module {
            viewModel { EventEmitterViewModel() }
            single { MineEntranceBuilder() }
            viewModel { app.mine.net.MineViewModel(emitter = get(), application = get(), mineEntranceBuilder = get()).also { mine = it } }
            viewModel { MineViewModel(emitter = get(), repository = get()) }
        })
        AnalyticsBackend.reportThreshold = 1
        val navHost = navHost()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        this.activity = activity
        activity.setContent {
            navHost(rememberNavController(), "core/mine", Modifier, listOf(PlaceholderRenderer("core/mine", tag = "acc")) + routes, null, currentComposer, 0)
        }
        return activity
    }

    /** Waits until the analytics backend has received [event]. */
    protected fun awaitReported(event: String) = idleUntil { AnalyticsBackend.events().any { "eventName=$event" in it } }
}

/**
 * Signed out, the header offers the login entry and the local entries show; the privacy entry
 * opens its link in core/common, Settings opens core/settings, Customer service opens core/support
 * with the links the backend sent, its FAQ entry opens that link in core/common and Contact us the
 * contact-us web page (ACTION_VIEW); the header's
 * banner asks for a login; each of those Mine clicks reaches the app's analytics client as its own
 * event.
 */
// The extra instrumented package gives this class its own sandbox, so its slots are its own.
@RunWith(RobolectricTestRunner::class)
// The first commit's header is as tall as the screen is wide (0.612 of the width plus the post
// card), so a taller screen keeps every entry drawn.
@Config(instrumentedPackages = ["app.analytics3"], qualifiers = "h900dp")
class MineTabTest : MineTabDriver() {
    @Test
    fun signedOutMineShowsTheLoginEntryAndItsEntriesOpenTheirPages() {
        val drawn = mutableListOf<String>()
        val activity = drawMine(
            SupportPageEntry("core/support", SupportParams.serializer()),
            RecordingRoute("core/common", JsonObject.serializer(), drawn),
            RecordingRoute("core/settings", JsonObject.serializer(), drawn),
            RecordingRoute("core/login", JsonObject.serializer(), drawn),
        )

        // The entries are local; the header waits for the backend's answer (signed out).
        idleUntil { shows(activity, "Log in / Sign up") && shows(activity, "Customer service") }
        for (entry in listOf("Account and security", "Country and region", "Language", "Privacy policy", "User agreement")) {
            assertEquals(entry, true, shows(activity, entry))
        }

        // The links come with the backend's answer, which waits for the app locale to apply.
        idleUntil { mine?.bodyState?.value?.settings != null }
        tap(activity, "Privacy policy")
        idleUntil { drawn.isNotEmpty() }
        assertEquals("core/common https://help.marketplace.example/s/privacy Privacy policy", drawn.last())
        CoroutineScope(Dispatchers.Main).launch { AppServices.router.submit() }
        idleUntil { shows(activity, "Customer service") }

        tap(activity, "Settings")
        idleUntil { drawn.last().startsWith("core/settings") }
        CoroutineScope(Dispatchers.Main).launch { AppServices.router.submit() }
        idleUntil { shows(activity, "Customer service") }

        tap(activity, "Customer service")
        idleUntil { shows(activity, "FAQ") }
        assertEquals(true, shows(activity, "About") && shows(activity, "Feedback"))
        // Contact us (HelpScreenItem kind 5) opens the contact-us web page outside the app.
        tap(activity, "Contact us")
        idleUntil { shadowOf(activity.application).peekNextStartedActivity() != null }
        val view = shadowOf(activity.application).nextStartedActivity
        assertEquals("android.intent.action.VIEW https://help.marketplace.example/s/contact-us", "${view.action} ${view.dataString}")
        tap(activity, "FAQ")
        idleUntil { drawn.last().startsWith("core/common") }
        assertEquals("core/common https://help.marketplace.example/s/faq FAQ", drawn.last())
        listOf("acc_privacy_policy_click", "acc_settings_click", "acc_support_click").forEach(::awaitReported)

        // Signed out, the header's banner (the backend sends none, so the default image) opens
        // the Publish page past the login gate, which asks for a login; the tap is reported.
        CoroutineScope(Dispatchers.Main).launch { AppServices.router.submit() }
        idleUntil { shows(activity, "FAQ") }
        CoroutineScope(Dispatchers.Main).launch { AppServices.router.submit() }
        idleUntil { shows(activity, "Customer service") }
        nodes(activity).first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { drawn.last().startsWith("core/login") }
        awaitReported("acc_banner_click")
        AnalyticsBackend.reportThreshold = 20
    }
}

/**
 * Signed up, the Mine tab's header shows the user's name and post count from the backend, and a tap
 * on it (reported as acc_prof_edit_click) opens the profile editor with that name; its My posts and
 * Create a post entries (the latter reported as acc_creat_a_post_click) open the RN pages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.analytics3", "app.mine.net"], qualifiers = "en-rAE")
class SignedInMineTabTest : MineTabDriver() {
    /** Records the user name it was opened with. */
    class EditorRoute(private val drawn: MutableList<String>) : SerializableRoute<JsonObject>("core/editProfile", JsonObject.serializer()) {
        @Composable
        override fun Content(pathName: String, params: JsonObject?, commonParams: CommonParams) {
            drawn += "$pathName ${params?.get("userName")?.jsonPrimitive?.content}"
        }
    }

    @Test
    fun signedInHeaderShowsTheUserAndOpensTheProfileEditor() {
        val uid = storeSignedUpSession("mine.user@mail.example").userId
        val drawn = mutableListOf<String>()
        val opened = mutableListOf<JsonObject?>()
        val activity = drawMine(EditorRoute(drawn), testing.RecordingRoute("core/RN", JsonObject.serializer(), opened))
        idleUntil { shows(activity, "user${uid.take(8)}") && shows(activity, "My posts 0") }
        tap(activity, "user${uid.take(8)}")
        idleUntil { drawn.isNotEmpty() }
        assertEquals("core/editProfile user${uid.take(8)}", drawn.last())
        awaitReported("acc_prof_edit_click")

        // My posts and Create a post open bundle 1's RN pages MyPost and Publish (past the login gate).
        for ((entry, page) in listOf("My posts 0" to "MyPost", "Create a post" to "Publish")) {
            CoroutineScope(Dispatchers.Main).launch { AppServices.router.submit() }
            idleUntil { shows(activity, entry) }
            tap(activity, entry)
            idleUntil { opened.isNotEmpty() }
            assertEquals("{\"bundleid\":1,\"params\":{\"initRoute\":\"$page\"}}", opened.removeAt(0).toString())
        }
        awaitReported("acc_creat_a_post_click")
        AnalyticsBackend.reportThreshold = 20
    }
}

/**
 * Signed in, Customer service opens core/support, whose showing is reported with its delete-account
 * entry (SupportShowAction); its list starts with its sticky header
 * (StickyHeaderContent kind 1); a tap on it runs ScopeLauncher variant 13, which goes back to Mine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.analytics3", "app.compose.util"], qualifiers = "en-rAE-h900dp")
class SupportHeaderTest : MineTabDriver() {
    @Test
    fun supportPageHeaderGoesBackToMine() {
        storeSignedUpSession("support.user@mail.example")
        val activity = drawMine(SupportPageEntry("core/support", SupportParams.serializer()))
        idleUntil { mine?.bodyState?.value?.settings != null && shows(activity, "Customer service") }
        tap(activity, "Customer service")
        idleUntil { shows(activity, "FAQ") }
        listOf("acc_support_show", "acc_delete_acc_show").forEach(::awaitReported)
        AnalyticsBackend.reportThreshold = 20
        tap(activity, "Log out and delete account")
        idleUntil { shows(activity, "Customer service") }
        assertEquals(false, shows(activity, "FAQ"))
    }
}
