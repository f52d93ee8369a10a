package app.file.pages

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testing.CameraScreenTest
import testing.selectedPaths
import testing.idleTenTimes
import testing.shown
import testing.tap

/** The camera page opened through the router takes no more photos than `maxSize`. */
// The app's own Application sets the service slots; the extra instrumented package gives this
// class its own sandbox, so the slots are its own.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.file.pages", "androidx.camera.view"])
class CameraLimitTest : CameraScreenTest() {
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
