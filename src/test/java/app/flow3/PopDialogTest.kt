/*
 * Hosts a blank page and a dialog destination in a nav host on a plain activity. The test then
 * opens the pop-up through the router's URL and taps its text to close it. The open dialogs are
 * read from the current back-stack entry's saved state, and the shown texts confirm the pop-up
 * appears and disappears.
 */
package app.flow3

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import app.AppServices
import app.dialogpage.DialogPageRoute
import app.registry2.EventRegistry
import app.router.RouterState
import kotlinx.coroutines.runBlocking
import nav.params.CommonParams
import network.BundleOptions
import network.SerializableRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import privacy.WBPrivacyAccessModeSerializerFactory
import testing.navHost
import testing.says
import testing.tapNearest
import testing.textsOf
import testing.unmergedNodes
import testing.wireLoggingSlots

/**
 * The test pop-up page as di4 kind 24 builds it: the router opens it over the page, its text
 * closes it again through the router.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PopDialogTest {
    /** A blank page under the pop-up. */
    class Page : SerializableRoute<String>("core/page") {
        /**
         * The page draws nothing, so the only texts on screen are the pop-up's.
         */
        @Composable
        override fun Content(pathName: String, params: String?, commonParams: CommonParams) {}
    }

    @After
    fun tearDown() {
        // Drops any entry under the pop-up's key so that the shared map does not carry it into
        // another test.
        EventRegistry.entries.remove("test/popDialog")
    }

    @Test
    fun routerShowsThePopUpAndItsTextClosesIt() = runBlocking {
        wireLoggingSlots()
        val registry = AppServices.registry
        // An existing file-storage factory is kept; one is set only when the slot is empty.
        if (registry.fileStorage.factory == null) registry.fileStorage.factory = WBPrivacyAccessModeSerializerFactory(11)
        val routes = listOf(Page(), SerializedComposableDestination(url = "test/popDialog", bundleOptions = BundleOptions.Dialog, commonParams = CommonParams()))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The nav host starts on core/page, the first route in the list; the pop-up is opened over
        // it.
        activity.setContent { navHost()(rememberNavController(), "core/page", Modifier, routes, null, currentComposer, 0) }
        shadowOf(Looper.getMainLooper()).idle()
        // After idling, the current back-stack entry is the page's, and its saved state holds the
        // open dialogs.
        val entry = RouterState.state.value!!.first.get()!!.currentBackStackEntry!!
        // A missing key counts as no dialogs open.
        fun dialogs() = entry.savedStateHandle.get<List<DialogPageRoute>>("Dialog_Page_State_Key").orEmpty()

        AppServices.resourceProvider.open("okmain://jump/test/popDialog")
        shadowOf(Looper.getMainLooper()).idle()
        // Opening the router URL adds exactly one dialog, the pop-up's own name.
        assertEquals(listOf("test/popDialog"), dialogs().map { it.dialogPageName })
        assertTrue(textsOf(unmergedNodes(activity)).contains("点击关闭弹窗"))

        tapNearest(unmergedNodes(activity)) { it.says("点击关闭弹窗") }
        // Idling three times gives the close, and any work it posts, time to finish before the
        // checks.
        repeat(3) { shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(dialogs().isEmpty())
        assertFalse(textsOf(unmergedNodes(activity)).contains("点击关闭弹窗"))
    }
}
