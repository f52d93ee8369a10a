package app.bottomsheet

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.rememberNavController
import app.AppServices
import app.dialog.MessageDialogRenderer
import app.dialogpage.DialogPageRoute
import app.router.RouterState
import com.google.firebase.FirebaseApp
import com.ok.intl.service.impl.interaction.bottomdialog.BottomSheetParams
import com.ok.intl.service.impl.interaction.messagedialog.MessageDialogParams
import kotlinx.coroutines.runBlocking
import logging2.AppLogger
import nav.params.CommonParams
import network.BundleOptions
import network.SerializableRoute
import options.OptionStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import privacy.WBPrivacyAccessModeSerializerFactory
import settings.SettingsProvider
import testing.says
import testing.tapNearest
import testing.textsOf
import testing.unmergedNodes
import testing.wireLoggingSlots

/**
 * The option sheet and the message dialog the way the app opens them: the sheet service opens the
 * sheet route through the router slot, the nav host draws it over the page, and a pick comes back
 * to the caller's callback through the router; the message dialog gives back its button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BottomSheetRouteTest {
    /** A blank page under the dialogs. */
    class Page : SerializableRoute<String>("core/page") {
        @Composable
        override fun Content(pathName: String, params: String?, commonParams: CommonParams) {}
    }

    private lateinit var activity: ComponentActivity

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun nodes() = unmergedNodes(activity)

    private fun texts() = textsOf(nodes())

    /** Taps the nearest clickable node around the text, as a finger on it would. */
    private fun tap(text: String) {
        tapNearest(nodes()) { it.says(text) }
        idle()
    }

    @Test
    fun sheetHandsThePickBackAndMessageDialogItsButton() = runBlocking {
        // As WubaApplication does; the slots used here get the app's own classes where unset.
        wireLoggingSlots()
        val registry = AppServices.registry
        if (registry.fileStorage.factory == null) registry.fileStorage.factory = WBPrivacyAccessModeSerializerFactory(11)
        if (registry.messageNotifier.factory == null) registry.messageNotifier.factory = WBPrivacyAccessModeSerializerFactory(10)

        // The routes as KoinDefinition kinds 16 and 17 build them.
        val routes = listOf(
            Page(),
            BottomSheetRoute("dialog/core/bottomSheet", BottomSheetParams.serializer(), options = BundleOptions.Dialog),
            MessageDialogRenderer("dialog/core/messageDialog", MessageDialogParams.serializer(), options = BundleOptions.Dialog),
        )
        @Suppress("UNCHECKED_CAST")
        val navHost = AppServices.resourceProvider.getCallback() as Function7<Any?, Any?, Any?, Any?, Any?, Composer, Int, Unit>
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            navHost(rememberNavController(), "core/page", Modifier, routes, null, currentComposer, 0)
        }
        idle()
        val entry = RouterState.state.value!!.first.get()!!.currentBackStackEntry!!
        fun dialogs() = entry.savedStateHandle.get<List<DialogPageRoute>>("Dialog_Page_State_Key").orEmpty()

        var back: Any? = null
        assertTrue(
            AppServices.deepLinkRouter.showBottomSheet(
                OptionStyle.RADIO, "Language", null, listOf("English", "Español"), "Done", "Cancel", null
            ) { back = it }
        )
        idle()
        assertEquals(listOf("dialog/core/bottomSheet"), dialogs().map { it.dialogPageName })
        assertTrue(texts().containsAll(listOf("Language", "English", "Español", "Done", "Cancel")))

        tap("Español")
        assertEquals(null, back)
        tap("Done")
        assertEquals(hashMapOf("selectedPosition" to "1"), back)
        assertTrue(dialogs().isEmpty())
        assertFalse(texts().contains("Español"))

        var answer: Any? = null
        AppServices.resourceProvider.openWithParams(
            "dialog/core/messageDialog",
            hashMapOf("title" to "Delete draft?", "message" to "It cannot be restored.", "confirmText" to "Delete", "cancelText" to "Keep")
        ) { answer = it }
        idle()
        assertTrue(texts().containsAll(listOf("Delete draft?", "It cannot be restored.", "Delete", "Keep")))
        tap("Keep")
        assertEquals(hashMapOf("result" to "false"), answer)
        assertTrue(dialogs().isEmpty())
    }
}
