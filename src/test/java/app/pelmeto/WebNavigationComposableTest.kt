/*
 * Drives the app's web page route inside the app's nav host under Robolectric, from opening it
 * through the router to going back. The test starts Koin with NetworkModule and fills the service
 * slots it needs. It then takes the nav host composable from the resource provider's callback and
 * composes it with a start route and the web route. With the Choreographer paused, idle() is the
 * only thing that advances frames and the main looper, so it follows every step that changes
 * state. The test checks the route, the url the WebView loaded and the title text. It then plays a
 * load, an error and its retry, feeds permission requests to the page's chrome client, and taps
 * the back arrow.
 */
package app.pelmeto

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.rememberNavController
import app.AppServices
import app.chat.dialog.CommonPageOpener
import app.router.RouterState
import com.google.firebase.FirebaseApp
import com.ok.intl.feature.web.navigation.CommonWebParams
import kotlinx.coroutines.runBlocking
import logging2.AppLogger
import nav.params.CommonParams
import network.NetworkModule
import network.SerializableRoute
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import privacy.WBPrivacyAccessModeSerializerFactory
import org.robolectric.shadows.ShadowChoreographer
import settings.SettingsProvider
import java.time.Duration
import web.WebPermissionHandler
import testing.wireLoggingSlots

/**
 * The web page opened the way the app opens it (CommonPageOpener through the router) in the app's
 * nav host: it shows the title and a WebView on the url; its back arrow goes back through the router.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebNavigationComposableTest {
    /** A plain start page. */
    class StartRoute : SerializableRoute<Unit>("core/main") {
        /**
         * Draws nothing; it only has to exist so the nav host has "core/main" as its start
         * destination.
         */
        @androidx.compose.runtime.Composable
        override fun Content(pathName: String, params: Unit?, commonParams: CommonParams) {}
    }

    // The page's progress ring animates for as long as it shows, so frames come only with the clock.
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    /**
     * Depth-first search that checks a view before its children and returns the first match, or
     * null when no view in the tree has the type.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }

    /**
     * Gathers the Text values of a node and all its descendants in pre-order from the unmerged
     * tree; a node without Text adds nothing.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            node.children.flatMap { texts(it) }

    @Test
    fun opensTheWebPageWithTitleAndUrlAndGoesBack() {
        // Each idle() call moves the clock 20 × 50 ms = 1 s; tearDown unpauses the Choreographer
        // so other tests in the process get normal frames.
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        // The page's view model comes from Koin, as the app's NetworkModule defines it.
        startKoin { androidContext(app); modules(NetworkModule.module) }
        wireLoggingSlots()
        val registry = AppServices.registry
        // Only fills the slot when it is empty, so a factory already set stays.
        if (registry.fileStorage.factory == null) registry.fileStorage.factory = WBPrivacyAccessModeSerializerFactory(11)
        @Suppress("UNCHECKED_CAST")
        val navHost = AppServices.resourceProvider.getCallback() as Function7<Any?, Any?, Any?, Any?, Any?, Composer, Int, Unit>
        // "core/main" must match StartRoute's path, and "core/common" is where CommonPageOpener
        // lands (asserted below).
        val routes = listOf(StartRoute(), WebNavigationComposable("core/common", CommonWebParams.serializer()))
        // setup() takes the activity to resumed, so setContent composes at once.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            navHost(rememberNavController(), "core/main", Modifier, routes, null, currentComposer, 0)
        }
        // Lets the first composition and the navigation to the start destination settle before the
        // router is used.
        idle()

        runBlocking { CommonPageOpener("https://help.marketplace.example/s/faq", "FAQ").run() }
        idle()
        // The nav host's controller is read back from RouterState after composition, through the
        // pair's first element.
        val navController = RouterState.state.value!!.first.get()!!
        // substringBefore('?') drops any argument template from the registered route.
        assertEquals("core/common", navController.currentDestination!!.route!!.substringBefore('?'))
        val content: View = activity.findViewById<View>(android.R.id.content)!!
        // The WebView sits inside the Compose hierarchy, so the search starts at the activity's
        // content view.
        val webView = find(content, WebView::class.java)!!
        // lastLoadedUrl records the last loadUrl call, so this shows the url reached the WebView
        // unchanged.
        assertEquals("https://help.marketplace.example/s/faq", shadowOf(webView).lastLoadedUrl)
        // The ComposeView's first child is the Compose owner; as RootForTest it exposes the
        // semantics tree without a compose test rule.
        val root = find(content, ComposeView::class.java)!!.getChildAt(0) as androidx.compose.ui.node.RootForTest
        val semantics = root.semanticsOwner.unmergedRootSemanticsNode
        // "FAQ" is the title given to CommonPageOpener.
        assertTrue(texts(semantics).contains("FAQ"))
        // The page loads (Robolectric's WebView reports a successful load of its url).
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks()
        idle()

        // The page fails; its retry (the first commit's TalkFunctionRef kind 5) clears the error and loads the url again.
        shadowOf(webView).webViewClient.onReceivedError(webView, object : android.webkit.WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse("https://help.marketplace.example/s/faq")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }, null)
        idle()
        // The label is read from resources, so the match follows whatever text the app's strings
        // define.
        val retryLabel = app.getString(2131821228)
        // Finds the first node whose Text equals the label, then walks up through parents to the
        // first clickable one. If neither exists, first() throws and the test fails.
        val retry = generateSequence(root.semanticsOwner.unmergedRootSemanticsNode.let { r ->
            fun find(n: SemanticsNode): SemanticsNode? = if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == retryLabel } == true) n else n.children.firstNotNullOfOrNull { find(it) }
            find(r)
        }) { it.parent }.first { it.config.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick) }
        // Changes lastLoadedUrl first, so the assertion after the tap proves the retry loaded the
        // url again.
        webView.loadUrl("about:blank")
        retry.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        idle()
        assertEquals("https://help.marketplace.example/s/faq", shadowOf(webView).lastLoadedUrl)
        // The label leaving the tree shows the error state was cleared.
        assertTrue(retryLabel !in texts(root.semanticsOwner.unmergedRootSemanticsNode))
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks()
        idle()

        // The page's camera request: a permission already held is granted at once.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // A page that installs another chrome client makes this cast throw.
        val handler = shadowOf(webView).webChromeClient as WebPermissionHandler
        val granted = mutableListOf<String>()
        // grant appends to granted and deny does nothing, so a denial shows as no new entry.
        fun request(vararg resources: String) = object : PermissionRequest() {
            override fun getOrigin() = android.net.Uri.parse("https://help.marketplace.example")
            override fun getResources() = arrayOf(*resources)
            override fun grant(resources: Array<out String>) { granted += resources }
            override fun deny() {}
        }
        handler.onPermissionRequest(request(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
        assertEquals(listOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE), granted)
        // Camera and microphone: the microphone is asked for; once the user allows it, both are granted.
        granted.clear()
        handler.onPermissionRequest(request(PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE))
        // Only RECORD_AUDIO is asked for, because CAMERA is already held.
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        assertTrue(granted.isEmpty())
        handler.onPermissionsResult(mapOf(Manifest.permission.RECORD_AUDIO to true))
        assertEquals(listOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE), granted)
        // A second request while the microphone is asked for waits its turn: each is answered.
        granted.clear()
        // Trace: the audio request starts the system ask and the second request waits. The first
        // result grants [AUDIO], and the next appends [VIDEO, AUDIO], giving three entries in
        // order.
        handler.onPermissionRequest(request(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
        handler.onPermissionRequest(request(PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE))
        handler.onPermissionsResult(mapOf(Manifest.permission.RECORD_AUDIO to true))
        assertEquals(listOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE), granted)
        handler.onPermissionsResult(mapOf(Manifest.permission.RECORD_AUDIO to true))
        assertEquals(listOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE, PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE), granted)

        // The back arrow goes back through the router to the start page.
        fun back(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("back") == true) node
            else node.children.firstNotNullOfOrNull { back(it) }
        // Matches the first content description containing "back" (case-sensitive), then climbs to
        // the nearest clickable ancestor.
        val arrow = generateSequence(back(semantics)) { it.parent }
            .first { it.config.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick) }
        arrow.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        idle()
        assertEquals("core/main", navController.currentDestination!!.route!!.substringBefore('?'))
    }

    @After
    fun tearDown() {
        ShadowChoreographer.setPaused(false)
        // Without this, the next test's startKoin would fail because a Koin application is already
        // started.
        stopKoin()
    }
}
