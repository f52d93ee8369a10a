/*
 * Boots the main activity and runs the looper until Welcome or Mine shows, offering locales when
 * asked. It then opens the RN page through the resource provider's deep link and waits for a
 * ReactRootView. Inline image nodes are made straight through that root's instance manager with
 * createShadowNode, given a src array holding one uri map plus a width and a height of 16.
 */
package mg

import android.net.Uri
import app.AppServices
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.JSApplicationIllegalArgumentException
import com.ok.intl.R
import com.ok.intl.WubaMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.idleUntil
import testing.offerLocales
import testing.onMain
import testing.shown
import testing.views

/**
 * On an RN page (core/RN), JS places an image inside a text (RCTTextInlineImage, the Coil image
 * package's inline image manager): its layout node takes the drawable of that name, or an absolute
 * uri as given; a percentage width is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["mg"])
class InlineImageShadowNodeTest {
    /**
     * Stops the global Koin container after each test, so a later test can start one again.
     */
    @After
    fun stopContainer() = GlobalContext.stopKoin()

    @Test
    fun inlineImagesTakeTheirSourceAndRefuseAPercentageWidth() {
        val activity = Robolectric.buildActivity(WubaMainActivity::class.java).setup().get()
        // This is null until a ReactRootView is in the decor view; when there are several, the
        // last one is used.
        fun root() = views(activity.window.decorView).filterIsInstance<ReactRootView>().lastOrNull()?.reactInstanceManager
        idleUntil({ null }, { offerLocales(activity) }) { shown(activity, "Welcome") || shown(activity, "Mine") }
        assertTrue(onMain { AppServices.resourceProvider.open("okmain://jump/core/RN?params=%7B%22bundleid%22%3A1%7D") })
        idleUntil({ null }, { offerLocales(activity) }) { root() != null }
        fun place(uri: String, width: Any) = root()!!.createShadowNode("RCTTextInlineImage", activity,
            mapOf("src" to Arguments.fromList(listOf(Arguments.createMap().apply { putString("uri", uri) })), "width" to width, "height" to 16.0)) as InlineImageShadowNode

        val packaged = place("Flag-GB", 16.0)
        // A bare name resolves to the packaged drawable's android.resource uri, built from its
        // resource id.
        assertEquals(Uri.parse("android.resource://${activity.packageName}/drawable/${R.drawable.flag_gb}"), packaged.uri)
        assertTrue(packaged.isVirtual() && packaged.isUpdated)
        assertEquals(Uri.parse("https://img.example/a.png"), place("https://img.example/a.png", 16.0).uri)
        // Here the width string "50%" is what makes it throw; the same source passed with 16.0
        // succeeds.
        assertThrows(JSApplicationIllegalArgumentException::class.java) { place("Flag-GB", "50%") }
    }
}
