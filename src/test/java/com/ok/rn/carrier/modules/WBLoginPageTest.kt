/*
 * Stores a login session and checks that the native restClient logout ends it. It then calls
 * logout through the bridge module that WBLoginPage registers under the JS name
 * WBLoginServiceManager. The native logout returns true while a session is stored and false once
 * none is left, which the last check uses to show that no session remains after the JS call.
 */
package com.ok.rn.carrier.modules

import androidx.activity.ComponentActivity
import app.AppServices
import app.login.WBLoginManager
import app.login.bridge.LoginType
import com.dortefen.service.api.login.LoginInfo
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.LocalBackendRule
import testing.offerLocales

/** JS's WBLoginServiceManager.logout(cb) ends the stored session (LoginCheckCallbackTask) and answers true. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.ok.rn.carrier.modules", "app.rn.bridge"])
class WBLoginPageTest {
    @get:Rule
    val backend = LocalBackendRule()

    @Test
    fun logoutEndsTheSessionAndAnswersJs() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Shadows the testing helper so that every idle turn also offers the activity's locale.
        fun idleUntil(done: () -> Boolean) = testing.idleUntil(afterTurn = { offerLocales(activity) }, done = done)
        // Runs the suspend block on the main thread, with each turn of waiting also offering the
        // locale.
        fun <T> onMain(block: suspend () -> T): T = testing.onMain(turn = { testing.idleTurn { offerLocales(activity) } }, block = block)
        // The restClient slot's held value must be a WBLoginManager; otherwise this cast throws.
        val manager = AppServices.restClient.holder.value as WBLoginManager
        // Stores a session for u7, so the first logout has a session to end.
        onMain { manager.authService.saveLoginInfo(LoginInfo("u7", "tk-7", 1700000000000L, LoginType.EMAIL)) }
        assertEquals(true, onMain { AppServices.restClient.logout() })

        // A plain ReactPackage with no view managers is enough to expose the one native module.
        val instance = ReactInstanceManager(RuntimeEnvironment.getApplication(), listOf(object : ReactPackage {
            // WBLoginPage under its JS name, as the carrier package registers it.
            override fun createNativeModules(context: ReactApplicationContext) = listOf<NativeModule>(WBLoginPage(context))
            override fun createViewManagers(context: ReactApplicationContext) = emptyList<ViewManager<*, *>>()
        }))
        instance.createReactContext()
        var answer: Any? = null
        // Called by its JS name, which is not the Kotlin class name.
        instance.callNativeMethod("WBLoginServiceManager", "logout", Callback { answer = it[0] })
        idleUntil { answer != null }
        assertEquals(true, answer)
        // false here shows that no session is left after the JS logout.
        assertEquals(false, onMain { AppServices.restClient.logout() })
        instance.destroy()
    }
}
