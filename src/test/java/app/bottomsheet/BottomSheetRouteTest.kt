package app.bottomsheet

import android.app.Application
import android.os.Looper
import java.time.Duration
import app.AppServices
import app.dialog.MessageDialogRenderer
import com.ok.intl.service.impl.interaction.bottomdialog.BottomSheetParams
import com.ok.intl.service.impl.interaction.messagedialog.MessageDialogParams
import kotlinx.coroutines.runBlocking
import network.BundleOptions
import options.OptionStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import privacy.WBPrivacyAccessModeSerializerFactory
import testing.ScreenTest
import testing.currentEntry
import testing.dialogsOver
import testing.drawHost
import testing.leaveHost
import testing.newActivity
import testing.wireLoggingSlots
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * The option sheet and the message dialog the way the app opens them: the sheet service opens the
 * sheet route through the router slot, the nav host draws it over the page, and a pick comes back
 * to the caller's callback through the router; the message dialog gives back its button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BottomSheetRouteTest : ScreenTest() {
    override fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun leave() = leaveHost(activityOrNull)

    /** Draws the nav host with the sheet and message dialog routes; gives its page entry. */
    private fun showRoutes(): androidx.navigation.NavBackStackEntry {
        // As WubaApplication does; the slots used here get the app's own classes where unset.
        wireLoggingSlots()
        // The sheet's view model, as KoinDefinition kind 21 gives it to the hub's AnswerSection.
        if (GlobalContext.getOrNull() == null) startKoin { }
        loadKoinModules(module { factory { ToggleViewModel() } })
        val registry = AppServices.registry
        if (registry.fileStorage.factory == null) registry.fileStorage.factory = WBPrivacyAccessModeSerializerFactory(11)
        if (registry.messageNotifier.factory == null) registry.messageNotifier.factory = WBPrivacyAccessModeSerializerFactory(10)

        // The routes as KoinDefinition kinds 16 and 17 build them.
        val routes = listOf(
            BottomSheetRoute("dialog/core/bottomSheet", BottomSheetParams.serializer(), options = BundleOptions.Dialog),
            MessageDialogRenderer("dialog/core/messageDialog", MessageDialogParams.serializer(), options = BundleOptions.Dialog),
        )
        activity = newActivity()
        drawHost(activity, routes)
        idle()
        return currentEntry()
    }

    // Each test that draws the sheet gets its own sandbox: Compose keeps koin-compose's default scope from
    // the first Koin a sandbox starts, and the Koin of the test before is stopped.
    @Test
    @Config(instrumentedPackages = ["app.bottomsheet.sheet1"])
    fun sheetHandsThePickBackAndMessageDialogItsButton() = runBlocking {
        val entry = showRoutes()
        fun dialogs() = dialogsOver(entry)

        var back: Any? = null
        assertTrue(
            AppServices.deepLinkRouter.showBottomSheet(
                OptionStyle.RADIO, "Language", null, listOf("English", "Español"), "Done", "Cancel", null
            ) { back = it }
        )
        idle()
        assertEquals(listOf("dialog/core/bottomSheet"), dialogs())
        assertTrue(texts().containsAll(listOf("Language", "English", "Español", "Done", "Cancel")))

        tap("Español")
        assertEquals(null, back)
        tap("Done")
        assertEquals(hashMapOf("selectedPosition" to "1"), back)
        assertTrue(dialogs().isEmpty())
        assertFalse(texts().contains("Español"))
        // The back key closes an open sheet as Router.goBack does, and leaves the page under it.
        AppServices.deepLinkRouter.showBottomSheet(OptionStyle.RADIO, "Size", null, listOf("Large"), "Done", "Cancel", null) { }
        idle()
        // Frames come as a screen's do, one a frame interval: a few, fewer than the sheet's slide takes,
        // and the route goes with the sheet, so the page's next sheet opens and stays.
        ShadowChoreographer.setPaused(true)
        try {
            activity.onBackPressedDispatcher.onBackPressed()
            val frames = { n: Int -> repeat(n) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) } }
            frames(5)
            assertTrue(dialogs().isEmpty())
            assertEquals(entry, currentEntry())
            AppServices.deepLinkRouter.showBottomSheet(OptionStyle.RADIO, "Size", null, listOf("Large"), "Done", "Cancel", null) { }
            frames(40)
            assertEquals(listOf("dialog/core/bottomSheet"), dialogs())
            assertTrue(texts().contains("Large"))
        } finally {
            ShadowChoreographer.setPaused(false)
        }
        tap("Cancel")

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

    @Test
    @Config(instrumentedPackages = ["app.bottomsheet.sheet2"])
    fun aPlainRowSheetHandsBackItsPick() = runBlocking {
        showRoutes()
        var back: Any? = null
        // CHECK rows are OptionItemContent's plain rows; the confirm button is the system OK.
        AppServices.deepLinkRouter.showBottomSheet(OptionStyle.CHECK, "Sort", null, listOf("Newest", "Nearest"), "Done", "", null) { back = it }
        idle()
        tap("Nearest")
        tap("OK")
        assertEquals(hashMapOf("selectedPosition" to "1"), back)
    }

    @Test
    fun aDialogStackedOnAnotherLeavesTheFirstItsAnswer() = runBlocking {
        val entry = showRoutes()
        var first: Any? = null
        var second: Any? = null
        val open = { title: String, yes: String, no: String, callback: (Any?) -> Unit ->
            runBlocking { AppServices.resourceProvider.openWithParams("dialog/core/messageDialog", hashMapOf("title" to title, "confirmText" to yes, "cancelText" to no), callback = callback) }
        }
        open("Leave the page?", "Leave", "Stay") { first = it }
        idle()
        open("Discard the photo?", "Discard", "Keep") { second = it }
        idle()
        tap("Keep")
        assertEquals(hashMapOf("result" to "false"), second)
        assertEquals(listOf("dialog/core/messageDialog"), dialogsOver(entry))
        // The first dialog's answer still reaches its own caller.
        tap("Leave")
        assertEquals(hashMapOf("result" to "true"), first)
        assertTrue(dialogsOver(entry).isEmpty())
    }
}
