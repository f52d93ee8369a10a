package app.compose2

import android.app.Application
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.gallery.ImageItem
import app.home.ContentLambda
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.idleTenTimes
import testing.newActivity
import testing.shown

/** The picker's selected-images bar redrawn by its restart, the hub app/home/ContentLambda variant 2. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.compose2"])
class SelectedImagesRowRestartTest {
    @Test
    fun restartRedrawsTheBarWithItsArguments() {
        val activity = newActivity()
        val restart = ContentLambda(listOf(ImageItem(filePath = "/sdcard/DCIM/a.jpg")), 3, {}, { _: Int, _: ImageItem -> }, { _: ImageItem -> }, 0)
        activity.setContent { restart.invoke(currentComposer, 0) }
        idleTenTimes()
        assertTrue(shown(activity, "Done (max 3)"))
    }
}
