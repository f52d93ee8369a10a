package app.file.pages

import android.Manifest
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import app.AppServices
import app.media3.MediaPreviewViewModel
import com.ok.intl.feature.file.CameraPageParams
import kotlinx.coroutines.runBlocking
import nav.params.CommonParams
import network.SerializableRoute
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.idleTenTimes
import testing.navHost
import testing.shown
import testing.tap
import testing.views
import java.io.File

/**
 * The camera page the way the app opens it through the router (the media picker and the RN photo
 * picker ask for `core/camera` with the slots left): photos taken up to `maxSize` come back as
 * `selectedImgs` JSON.
 */
// The app's own Application sets the service slots; the extra instrumented package gives this
// class its own sandbox, so the slots are its own.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.file.pages", "app.post.ui"])
class CameraPageTest {
    /** A blank page under the camera page. */
    class Page : SerializableRoute<String>("core/page") {
        @Composable
        override fun Content(pathName: String, params: String?, commonParams: CommonParams) {}
    }

    private lateinit var activity: ComponentActivity
    private var back: Any? = null

    @Before
    fun openCamera() = runBlocking {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // As KoinDefinition kinds 7 (the view model) and 2 (the route) build them.
        loadKoinModules(module { viewModel { MediaPreviewViewModel() } })
        val route = CameraPageRoute("core/camera", CameraPageParams.serializer())
        val host = navHost()
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { host(rememberNavController(), "core/page", Modifier, listOf(Page(), route), null, currentComposer, 0) }
        idleTenTimes()
    }

    @After
    fun stopContainer() {
        // Leaving the host clears the router's controller for the next test.
        activity.setContent { }
        idleTenTimes()
        GlobalContext.stopKoin()
    }

    private fun open(params: HashMap<String, String>) = runBlocking {
        assertTrue(AppServices.resourceProvider.openWithParams("core/camera", params) { back = it })
        idleTenTimes()
    }

    @Suppress("UNCHECKED_CAST")
    private fun returnedPaths(): List<String> {
        val json = JSONArray((back as Map<String, String>)["selectedImgs"])
        return (0 until json.length()).map { json.getJSONObject(it).getString("filePath") }
    }

    @Test
    fun photosTakenComeBackAsSelectedImages() {
        open(hashMapOf("maxSize" to "2", "source" to "post"))
        // The camera's preview shows, with nothing taken yet.
        assertTrue(views(activity.window.decorView).any { it is PreviewView && it.controller != null })
        assertTrue(shown(activity, "Done (0/2)"))

        tap(activity, "Take photo")
        idleTenTimes()
        assertTrue(shown(activity, "Done (1/2)"))
        tap(activity, "Done (1/2)")
        idleTenTimes()

        val paths = returnedPaths()
        assertEquals(1, paths.size)
        // The photo is a real image file, named after the source.
        val photo = File(paths[0])
        assertTrue(photo.name.startsWith("post_") && photo.length() > 0)
    }
}
