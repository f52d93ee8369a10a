package app.file.pages

import android.Manifest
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
import org.robolectric.shadows.ShadowToast
import testing.HostScreenTest
import testing.selectedPaths
import testing.idleTenTimes
import testing.shown
import testing.tap

/** The camera page opened through the router takes no more photos than `maxSize`. */
// The app's own Application sets the service slots; the extra instrumented package gives this
// class its own sandbox, so the slots are its own.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.file.pages", "androidx.camera.view"])
// As KoinDefinition kind 7 builds the view model.
class CameraLimitTest : HostScreenTest({ module { viewModel { MediaPreviewViewModel() } } }) {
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
    fun noMorePhotosThanMaxSize() {
        open(hashMapOf("maxSize" to "1"))
        tap(activity, "Take photo")
        idleTenTimes()
        assertTrue(shown(activity, "Done (1/1)"))
        // The limit is reached: a toast says so and no photo is taken.
        tap(activity, "Take photo")
        idleTenTimes()
        assertEquals("You can select up to 1 images", ShadowToast.getTextOfLatestToast())
        assertTrue(shown(activity, "Done (1/1)"))

        tap(activity, "Done (1/1)")
        idleTenTimes()
        assertEquals(1, selectedPaths(back).size)
    }
}
