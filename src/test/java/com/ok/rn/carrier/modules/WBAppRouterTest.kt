/*
 * Shows a nav host starting on core/RN, starts a React context with WBAppRouter registered, and
 * calls its open method with a jump URL as JS would. RecordingRoute logs each draw as path plus
 * params, which shows the router going to core/common with the decoded params and then back to
 * core/RN with none. The page's result is submitted through AppServices.resourceProvider and must
 * reach the JS callback.
 */
package com.ok.rn.carrier.modules

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import app.AppServices
import com.facebook.react.BaseReactPackage
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.module.model.ReactModuleInfoProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.serializer
import nav.params.CommonParams
import network.SerializableRoute
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import privacy.WBPrivacyAccessModeSerializerFactory
import testing.idleUntil
import testing.navHost
import testing.wireLoggingSlots

/**
 * WBAppRouter registered with a React instance of the RN stand-in and called as JS calls it: the
 * app's router opens the page, and what the page gives back reaches the JS callback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WBAppRouterTest {
    /** Records what it was drawn with. */
    class RecordingRoute(path: String, private val drawn: MutableList<String>) : SerializableRoute<String>(path, String.serializer()) {
        /**
         * Appends on every draw, so drawn may hold repeats; the checks read only its last entry.
         */
        @Composable
        override fun Content(pathName: String, params: String?, commonParams: CommonParams) {
            drawn += "$pathName $params"
        }
    }

    /** Registers WBAppRouter, as the carrier package does. */
    class RouterPackage : BaseReactPackage() {
        /**
         * Builds the module only for WBAppRouter's name; every other name gets null.
         */
        override fun createNativeModule(reactContext: ReactApplicationContext, name: String): NativeModule? =
            if (name == WBAppRouter.MODULE_NAME) WBAppRouter(reactContext) else null

        override fun getReactModuleInfoProvider() = object : ReactModuleInfoProvider {
            // Declares the one module under the same name createNativeModule answers, so the
            // bridge finds it by that name.
            override fun getReactModuleInfos() = mapOf(WBAppRouter.MODULE_NAME to
                ReactModuleInfo(WBAppRouter.MODULE_NAME, WBAppRouter::class.java.name, false, false, false, false, false))
        }
    }

    @Test
    fun jsOpensAPageThroughTheRouterAndGetsItsResult() {
        wireLoggingSlots()
        val registry = AppServices.registry
        // Sets the file storage factory only if nothing set it earlier, so an existing factory is
        // kept.
        if (registry.fileStorage.factory == null) registry.fileStorage.factory = WBPrivacyAccessModeSerializerFactory(11)
        val drawn = mutableListOf<String>()
        val routes = listOf(RecordingRoute("core/RN", drawn), RecordingRoute("core/common", drawn))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // core/RN is the start destination, so the first draw logs "core/RN null".
        activity.setContent { navHost()(rememberNavController(), "core/RN", Modifier, routes, null, currentComposer, 0) }
        // The host must have drawn before React starts, or the router would have nothing to
        // navigate.
        idleUntil { drawn.isNotEmpty() }
        val instance = ReactInstanceManager(RuntimeEnvironment.getApplication(), listOf(RouterPackage()))
        instance.createReactContext()

        var answer: Any? = null
        // The params value %22terms%22 decodes to the JSON string "terms", which the route's
        // String serializer reads as terms, so the draw logs "core/common terms".
        instance.callNativeMethod("WBAppRouter", "open", "okmain://jump/core/common?params=%22terms%22", Callback { answer = it[0] })
        idleUntil { drawn.last() == "core/common terms" }

        // Submitted on the main dispatcher, standing for the page giving back its result.
        CoroutineScope(Dispatchers.Main).launch { AppServices.resourceProvider.submit(hashMapOf("accepted" to "true")) }
        idleUntil { answer != null }
        // JS gets the page's result as a JS map (CallbackLambda kind 0), not as a Java map.
        assertEquals(hashMapOf("accepted" to "true"), (answer as com.facebook.react.bridge.ReadableMap).toHashMap())
        // Once the result is given, core/common is left and core/RN is drawn again with no params.
        assertEquals("core/RN null", drawn.last())
    }
}
