package com.ok.rn.carrier.modules

import androidx.activity.ComponentActivity
import app.executor3.ComponentRegistry
import app.garrenex.StatsReporter
import com.facebook.react.BaseReactPackage
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.module.model.ReactModuleInfoProvider
import nav.params.CommonParams
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.offerLocales

/**
 * WBInitialParams under the app's own Application, registered with a React instance of the RN
 * stand-in and called the way JS calls it through the bridge: it answers the page's jump protocol
 * and the app's common headers (from the registered Navigator, ComponentRegistry).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.ok.rn.carrier.modules"])
class WBInitialParamsTest {
    /** Registers WBInitialParams for one RN page, as the carrier package does. */
    class PagePackage(private val pageParams: String) : BaseReactPackage() {
        override fun createNativeModule(reactContext: ReactApplicationContext, name: String): NativeModule? =
            if (name == WBInitialParams.MODULE_NAME) WBInitialParams(reactContext, CommonParams(needLogin = true), pageParams, ComponentRegistry) else null

        override fun getReactModuleInfoProvider() = object : ReactModuleInfoProvider {
            override fun getReactModuleInfos() = mapOf(WBInitialParams.MODULE_NAME to
                ReactModuleInfo(WBInitialParams.MODULE_NAME, WBInitialParams::class.java.name, false, false, false, false, false))
        }
    }

    @Test
    fun obtainInitialParamsAnswersTheJumpProtocolAndTheCommonHeaders() {
        val pageParams = """{"bundleid":1,"params":{"initRoute":"Publish"}}"""
        // The app's locale is applied through an activity, as WubaMainActivity delivers it.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        fun idleUntil(done: () -> Boolean) = testing.idleUntil(afterTurn = { offerLocales(activity) }, done = done)
        val instance = ReactInstanceManager(RuntimeEnvironment.getApplication(), listOf(PagePackage(pageParams)))
        instance.createReactContext()
        // Starting the module registers the page in the React Native stats with its protocol.
        idleUntil { StatsReporter.cache.isNotEmpty() }
        assertEquals("needLogin=true&clearTop=false&$pageParams", StatsReporter.cache.values.single().protocol)

        var answer: WritableNativeMap? = null
        // WB_HTTP_HEAD (2) and WB_JUMPER (4).
        instance.callNativeMethod("WBInitialParams", "obtainInitialParams", 6, Callback { answer = it[0] as WritableNativeMap })
        idleUntil { answer != null }

        val jumper = JSONObject(answer!!.getString("WB_JUMPER")!!)
        assertEquals(true, jumper.getBoolean("needLogin"))
        assertEquals("Publish", jumper.getJSONObject("params").getJSONObject("params").getString("initRoute"))
        val headers = JSONObject(answer!!.getString("WB_HTTP_HEAD")!!)
        assertEquals("Android", headers.getString("platform"))
        assertEquals("core/RN", headers.getString("page"))
        assertTrue(headers.getString("devid").isNotEmpty())

        instance.destroy()
        idleUntil { StatsReporter.cache.isEmpty() }
    }
}
