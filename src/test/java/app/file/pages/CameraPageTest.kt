package app.file.pages

import android.Manifest
import androidx.camera.view.PreviewView
import app.AppServices
import app.media3.MediaPreviewViewModel
import com.ok.intl.feature.file.CameraPageParams
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.HostScreenTest
import testing.selectedPaths
import testing.idleTenTimes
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
// As KoinDefinition kind 7 builds the view model.
class CameraPageTest : HostScreenTest({ module { viewModel { MediaPreviewViewModel() } } }) {
    private var back: Any? = null

    @Before
    fun openCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The route as KoinDefinition kind 2 builds it.
        showHost(CameraPageRoute("core/camera", CameraPageParams.serializer()))
    }

    private fun open(params: HashMap<String, String>) = runBlocking {
        assertTrue(AppServices.resourceProvider.openWithParams("core/camera", params) { back = it })
        idleTenTimes()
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

        val paths = selectedPaths(back)
        assertEquals(1, paths.size)
        // The photo is a real image file, named after the source.
        val photo = File(paths[0])
        assertTrue(photo.name.startsWith("post_") && photo.length() > 0)
    }
}
