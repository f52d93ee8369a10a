package com.ok.intl

import android.net.ConnectivityManager
import android.os.Looper
import app.AppServices
import app.core2.NetworkMonitor
import app.items2.ServiceFactory
import app.startup2.StartupTask
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import network.SerializableRoute
import org.junit.Test
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import routing2.RouteRegistry
import testing.idleTimes
import testing.shown
import androidx.compose.ui.platform.ViewRootForTest
import com.dortefen.service.api.privacy.WBPrivacyAccessMode
import org.robolectric.shadows.ShadowDialog
import testing.all
import testing.idleUntil
import testing.onMain
import testing.says
import testing.tapNearest
import testing.textsOf
import testing.views
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import privacy.WBPrivacyAccessModeSerializerFactory

/** The program's start: the app's own Application, its services' factories, the network callback, Koin and the main activity. */
@RunWith(RobolectricTestRunner::class)
class StartupTest {
    @After
    fun stopContainer() {
        GlobalContext.stopKoin()
    }

    @Test
    fun theApplicationRegistersItsServicesAndStartsItsContainer() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(app is WubaApplication)
        assertNotNull(GlobalContext.getOrNull())
        val registry = AppServices.registry
        assertTrue(registry.loginService.factory is ServiceFactory)
        assertTrue(registry.logger.factory is WBPrivacyAccessModeSerializerFactory)
        assertTrue(registry.apiClientProvider.factory is StartupTask)
        // The store slot was resolved in onCreate and hands out the app's stores by business line.
        assertNotNull(registry.authProvider.holder.value)
        val manager = app.getSystemService(ConnectivityManager::class.java)
        assertTrue(shadowOf(manager).networkCallbacks.any { it is NetworkMonitor })
        // The container holds the Application, found as Context too; a second start throws.
        assertTrue(GlobalContext.get().get<android.content.Context>() === app)
        org.junit.Assert.assertThrows(org.koin.core.error.KoinAppAlreadyStartedException::class.java) { app.onCreate() }
    }

    /** The semantics nodes of the dialog window that shows (none while none does). */
    private fun dialogNodes() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
        views(dialog.window!!.decorView).filterIsInstance<ViewRootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }.orEmpty()

    @Test
    fun theActivityShowsOnboardingFirstAndTheMainScreenOnTheNextStart() {
        val first = Robolectric.buildActivity(WubaMainActivity::class.java).setup()
        val activity = first.get()
        idleTimes(10)
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        assertTrue(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) is ComposeView)
        // A first launch starts at onboarding (core/onboarding), whose first step welcomes the user.
        assertTrue(shown(activity, "Welcome"))
        // Every route of the app's route list (KoinDefinition kind 14) resolved from the app's modules.
        val routes = GlobalContext.get().get<RouteRegistry>().screenNavigationList.map { (it as SerializableRoute<*>).path }
        assertEquals(37, routes.size)
        assertEquals(routes.distinct(), routes)
        // No privacy access mode stored yet: the consent dialog opens over it; Agree stores consent.
        idleUntil(onScreen = { textsOf(dialogNodes()) }) { textsOf(dialogNodes()).any { it.startsWith("Privacy Policy\n\nBefore you start") } }
        tapNearest(dialogNodes()) { it.says("Agree") }
        idleTimes(20)
        assertTrue(dialogNodes().isEmpty())
        val stored = onMain { AppServices.notificationHelper.load("grant_user_privacy", WBPrivacyAccessMode.serializer()) }
        assertEquals(WBPrivacyAccessMode.MODE_ON_PRIVACY_CONSENT_ACCEPTED, stored)
        // Onboarding has started once, so the next start goes to the main screen and its tabs.
        first.pause().stop().destroy()
        val next = Robolectric.buildActivity(WubaMainActivity::class.java).setup().get()
        idleTimes(20)
        assertTrue(shown(next, "Mine"))
        // Agreed: the consent dialog opens no more.
        assertTrue(dialogNodes().isEmpty())
    }
}
