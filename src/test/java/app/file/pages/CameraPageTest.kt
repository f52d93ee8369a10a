package app.file.pages

import android.Manifest
import androidx.camera.view.PreviewView
import app.AppServices
import app.media3.MediaPreviewViewModel
import com.ok.intl.feature.file.CameraPageParams
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.CameraScreenTest
import testing.describes
import testing.HostScreenTest
import testing.idleTenTimes
import testing.selectedPaths
import testing.shown
import testing.tap
import testing.views

/**
 * The camera page the way the app opens it through the router (the media picker and the RN photo
 * picker ask for `core/camera` with the slots left): photos taken up to `maxSize` come back as
 * `selectedImgs` JSON.
 */
// The app's own Application sets the service slots; the extra instrumented package gives this
// class its own sandbox, so the slots are its own.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.file.pages", "app.post.ui"])
class CameraPageTest : CameraScreenTest() {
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

/** The camera page opened before the camera permission is granted: once the request is granted, the first open takes photos. */
// Its own sandbox (Koin's compose scope is kept per sandbox).
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.file.pages", "androidx.camera.core"])
class CameraGrantTest : HostScreenTest({ module { viewModel { MediaPreviewViewModel() } } }) {
    @Test
    fun theFirstOpenTakesPhotosOnceTheAskedPermissionIsGranted() = runBlocking {
        showHost(CameraPageRoute("core/camera", CameraPageParams.serializer()))
        assertTrue(AppServices.resourceProvider.openWithParams("core/camera", hashMapOf("maxSize" to "2")) { })
        idle()
        // The system asks for the camera and the user grants it.
        assertEquals(listOf(Manifest.permission.CAMERA), grantAsked(activity))
        idle()
        tap(activity, "Take photo")
        idleTenTimes()
        assertTrue(shown(activity, "Done (1/2)"))
    }
}

/** A photo taken opens the big-image picker on the photos taken from it (UpdateImagesCoroutine); those it leaves selected stay (its answer, MultiLambda kind 25). */
// Its own sandbox (Koin's compose scope is kept per sandbox).
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.file.pages", "handlers"])
class CameraPreviewTest : HostScreenTest({ module { viewModel { MediaPreviewViewModel() }; viewModel { app.media3.ItemsState() } } }) {
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Test
    fun aPhotoDroppedInTheBigPickerLeavesTheCameraPage() = runBlocking {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        showHost(CameraPageRoute("core/camera", CameraPageParams.serializer()), BigImgPageRoute("publish/gallery", com.ok.intl.feature.file.BigImgPageParams.serializer(), "pic"))
        assertTrue(AppServices.resourceProvider.openWithParams("core/camera", hashMapOf("maxSize" to "2")) { })
        idleTenTimes()
        tap(activity, "Take photo")
        idleTenTimes()
        tap(activity, "Take photo")
        idleTenTimes()
        testing.composeRoot(activity.window.decorView)!!.measureAndLayoutForTest()
        idleTenTimes()
        val first = descriptions().first { it.endsWith(".jpg") }
        tap { it.describes(first) }
        idleTenTimes()
        // Both photos come selected; the first is dropped.
        tap("Selected")
        tap("Done (max 2)")
        idleTenTimes()
        assertTrue(shown(activity, "Done (1/2)"))
        assertTrue(first !in descriptions())
    }
}
