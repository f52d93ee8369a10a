package navigation

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import app.AppServices
import app.dialogpage.DialogPageRoute
import app.registry2.EventRegistry
import app.router.RouterState
import com.google.firebase.FirebaseApp
import kotlinx.serialization.builtins.serializer
import logging2.AppLogger
import nav.params.CommonParams
import network.BundleOptions
import network.SerializableRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import routing2.SchemeRouter
import routing.RouteInterceptorChain
import settings.SettingsProvider
import testing.wireLoggingSlots

/**
 * The app's nav host, drawn through the router service's callback the way the activity draws it:
 * page routes become destinations that get their decoded params, dialog routes go to the dialog
 * table and are drawn over the page once the router stacks them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationTest {
    /** Records what it was drawn with. */
    class RecordingRoute(path: String, options: BundleOptions, private val drawn: MutableList<String>) :
        SerializableRoute<String>(path, String.serializer(), options) {
        @Composable
        override fun Content(pathName: String, params: String?, commonParams: CommonParams) {
            drawn += "$pathName $params ${commonParams.needLogin}"
        }
    }

    @After
    fun tearDown() {
        EventRegistry.entries.remove("dialog/test/confirm")
    }

    @Test
    fun navHostRegistersPagesAndDialogsAndDrawsThemWithTheirParams() {
        // As WubaApplication.onCreate does; the logger reports through crash reporting. The slots
        // the router logs through get the app's own classes where still unset.
        wireLoggingSlots()
        val drawn = mutableListOf<String>()
        val page = RecordingRoute("core/page", BundleOptions.Page, drawn)
        val dialog = RecordingRoute("dialog/test/confirm", BundleOptions.Dialog, drawn)
        @Suppress("UNCHECKED_CAST")
        val navHost = SchemeRouter(listOf("okmain://jump"), RouteInterceptorChain(emptyList()))
            .getCallback() as Function7<Any?, Any?, Any?, Any?, Any?, Composer, Int, Unit>
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val navController = rememberNavController()
            navHost(navController, "core/page", Modifier, listOf(page, dialog), null, currentComposer, 0)
        }
        shadowOf(Looper.getMainLooper()).idle()

        // The dialog route is only in the dialog table; the page is the start destination.
        assertSame(dialog, EventRegistry.entries["dialog/test/confirm"])
        val (navController, _) = RouterState.state.value!!.let { it.first.get()!! to it.second.get() }
        assertEquals("core/page?params={params}&needLogin={needLogin}", navController.currentDestination!!.route)
        assertEquals(listOf("core/page null false"), drawn.distinct())

        navController.navigate("core/page?params=%22seven%22&needLogin=true")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("core/page seven true", drawn.last())

        // The router stacks a dialog on the current entry; it is drawn over the page.
        navController.currentBackStackEntry!!.savedStateHandle
            .getLiveData<List<DialogPageRoute>>("Dialog_Page_State_Key").value =
            listOf(DialogPageRoute("\"ok?\"", null, "dialog/test/confirm"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("dialog/test/confirm ok? false", drawn.last())

        // Leaving the host clears the router's controller.
        activity.setContent { }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, RouterState.state.value)
    }
}
