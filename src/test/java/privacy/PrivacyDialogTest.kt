package privacy

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.AppServices
import app.dialogpage.DialogPageRoute
import app.jsonstore.JsonFileStore
import app.router.RouterState
import com.dortefen.service.api.privacy.WBPrivacyAccessMode
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import network.BundleOptions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.wireLoggingSlots
import testing.RecordingRoute

/**
 * The `dialog/core/privacy` route (its lowered body, core.MiscUtils.ObserveViewModelState) drawn
 * through the app's nav host and opened through the router: its heading, text and buttons,
 * Disagree keeping it up with no consent stored, a body link opening the `core/common` web page,
 * and Agree storing the accepted mode through the privacy access slot and closing the dialog
 * through the router.
 */
// The extra instrumented package gives this class its own sandbox: the consent it stores through
// the privacy access slot stays out of other tests' slots.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["privacy"])
class PrivacyDialogTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** Records the params it is drawn with. */
    /** ModuleDefinitions kinds 8 and 10: the store and the view model over the Android context. */
    private val privacyModule = module {
        single { PrivacyStore() }
        viewModel { PrivacyViewModel(androidContext(), get()) }
    }

    /** Koin started here, stopped again after the test. */
    private var startedKoin = false

    /** The activities drawn, destroyed after the test before Koin stops. */
    private val activities = mutableListOf<ActivityController<ComponentActivity>>()

    /**
     * The slots the dialog reaches, set to the classes the app's factories build where still unset
     * (ServiceFactory kind 6 builds the privacy access controller).
     */
    @Before
    fun services() {
        wireLoggingSlots()
        val registry = AppServices.registry
        if (registry.keyValueReader.factory == null) registry.keyValueReader.factory = { JsonFileStore(app) }
        if (registry.locationSource.factory == null) registry.locationSource.factory = { PrivacyAccessController(app) }
        if (registry.fileStorage.factory == null) registry.fileStorage.factory = WBPrivacyAccessModeSerializerFactory(11)
        if (GlobalContext.getOrNull() == null) {
            startKoin { androidContext(app) }
            startedKoin = true
        }
        loadKoinModules(privacyModule)
    }

    @After
    fun tearDown() {
        // Leaving the host clears the router's controller, as in NavigationTest.
        activities.forEach { it.get().setContent { } }
        idle()
        activities.forEach { it.pause().stop().destroy() }
        unloadKoinModules(privacyModule)
        if (startedKoin) stopKoin()
    }

    /** Runs [block] on the main dispatcher, turning the main looper until it ends. */
    private fun <T> onMain(block: suspend () -> T): T = testing.onMain(block = block)

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }

    /** Draws the nav host as the activity does, on core/page, and opens the consent dialog through the router. */
    private fun openDialog(drawn: MutableList<Any?>): NavHostController {
        val routes = listOf(
            RecordingRoute("core/page", String.serializer(), drawn),
            RecordingRoute("core/common", MapSerializer(String.serializer(), String.serializer()), drawn),
            ClickableEntry("dialog/core/privacy", BundleOptions.Dialog)
        )
        @Suppress("UNCHECKED_CAST")
        val navHost = AppServices.router.getCallback() as Function7<Any?, Any?, Any?, Any?, Any?, Composer, Int, Unit>
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { activities += it }.get()
        activity.setContent {
            navHost(rememberNavController(), "core/page", Modifier, routes, null, currentComposer, 0)
        }
        repeat(5) { idle() }
        assertTrue(onMain { AppServices.router.open("dialog/core/privacy") })
        // The view model loads the texts on its own scope.
        repeat(5) { idle() }
        return RouterState.state.value!!.first.get()!!
    }

    private fun stackedDialogs(navController: NavHostController): List<DialogPageRoute>? =
        navController.currentBackStackEntry!!.savedStateHandle
            .getLiveData<List<DialogPageRoute>>("Dialog_Page_State_Key").value

    /** The semantics nodes of the open dialog window's Compose content. */
    private fun dialogNodes(): List<SemanticsNode> {
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog == null || !dialog.isShowing) return emptyList()
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            nodes += node
            node.children.forEach(::walk)
        }
        fun find(view: View) {
            if (view is ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))
        }
        find(dialog.window!!.decorView)
        return nodes
    }

    private fun texts(nodes: List<SemanticsNode>): List<AnnotatedString> =
        nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }

    /** Clicks the button whose text is [label]. */
    private fun click(label: String) {
        val button = dialogNodes().first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                texts(listOf(node) + node.children).any { it.text == label }
        }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        repeat(5) { idle() }
    }

    private fun storedMode(): WBPrivacyAccessMode? =
        onMain { AppServices.notificationHelper.load("grant_user_privacy", WBPrivacyAccessMode.serializer()) }

    /** One test: the Compose dispatcher doesn't survive Robolectric's reset between test methods. */
    @Test
    fun consentDialogDisagreeLinkAndAgree() {
        onMain { AppServices.notificationHelper.delete("grant_user_privacy") }
        val drawn = mutableListOf<Any?>()
        val navController = openDialog(drawn)

        val shown = texts(dialogNodes()).map { it.text }
        assertTrue(shown.toString(), shown.any { it.startsWith("Privacy Policy\n\nBefore you start, please read our Terms of Use and Privacy Policy.") })
        assertTrue(shown.toString(), "Agree" in shown && "Disagree" in shown)

        // Disagree: no consent is stored, the dialog stays up and stays stacked.
        click("Disagree")
        assertNull(storedMode())
        assertEquals(WBPrivacyAccessMode.MODE_BEFORE_PRIVACY_CONSENT, onMain { AppServices.eventBus.fetchLocation() })
        assertEquals(1, stackedDialogs(navController)!!.size)
        assertTrue("Agree" in texts(dialogNodes()).map { it.text })

        // A link in the body opens the web page route through the router with its url and text.
        val body = texts(dialogNodes()).first { it.text.startsWith("Privacy Policy\n\nBefore you start") }
        val link = body.getLinkAnnotations(0, body.length).map { it.item as LinkAnnotation.Clickable }
            .first { it.tag == "https://www.marketplace.example/native/privacy" }
        link.linkInteractionListener!!.onClick(link)
        repeat(5) { idle() }
        assertEquals("core/common?params={params}&needLogin={needLogin}", navController.currentDestination!!.route)
        assertEquals(mapOf("url" to "https://www.marketplace.example/native/privacy", "title" to "Privacy Policy"), drawn.last())

        // Back on the page, the dialog is still stacked and shown.
        onMain { AppServices.router.submit() }
        repeat(5) { idle() }
        assertEquals("core/page?params={params}&needLogin={needLogin}", navController.currentDestination!!.route)
        assertTrue("Agree" in texts(dialogNodes()).map { it.text })

        // Agree: the accepted mode is stored and read back through the slot; the router closes the dialog.
        click("Agree")
        assertEquals(WBPrivacyAccessMode.MODE_ON_PRIVACY_CONSENT_ACCEPTED, storedMode())
        assertEquals(WBPrivacyAccessMode.MODE_ON_PRIVACY_CONSENT_ACCEPTED, onMain { AppServices.eventBus.fetchLocation() })
        assertEquals(emptyList<DialogPageRoute>(), stackedDialogs(navController))
        assertTrue(dialogNodes().isEmpty())
    }
}
