package app.file.pages

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.AppServices
import app.media3.ItemsState
import org.robolectric.shadows.ShadowToast
import com.ok.intl.feature.file.BigImgPageParams
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.selectedPaths
import testing.HostScreenTest

/**
 * The big-image picker the way the app opens it through the router: `publish/gallery` pages
 * through the given images from the given page, selects up to the limit and gives the selection back
 * as `selectedImgs` JSON.
 */
// The app's own Application sets the service slots; the extra instrumented package gives this
// class its own sandbox, so the slots are its own.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.file.pages", "app.media3"])
// As KoinDefinition kind 8 builds the view model.
class BigImgPageTest : HostScreenTest({ module { viewModel { ItemsState() } } }) {
    @Test
    fun bigImagePickerSelectsUpToTheLimitAndGivesTheSelectionBack() = runBlocking {
        // The route as KoinDefinition kind 3 builds it.
        showHost(BigImgPageRoute("publish/gallery", BigImgPageParams.serializer(), "pic"))
        val imgs = listOf("/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg")
        var back: Any? = null
        AppServices.resourceProvider.openWithParams(
            "publish/gallery",
            hashMapOf("imgs" to JSONArray(imgs).toString(), "selectedImgs" to JSONArray(listOf(imgs[0])).toString(), "maxSize" to "2", "initialPage" to "1"),
        ) { back = it }
        idle()
        // It opens on the second image, which is not selected yet.
        assertTrue(descriptions().contains(imgs[1]))
        assertTrue(texts().containsAll(listOf("Select", "Done (max 2)")))
        tap("Select")
        assertTrue(texts().contains("Selected"))

        // On the third image the limit is reached: a toast says so and nothing is added.
        nodes().first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.config[SemanticsActions.ScrollToIndex].action!!.invoke(2)
        idle()
        tap("Select")
        assertEquals("You can select up to 2 images", ShadowToast.getTextOfLatestToast())

        tap("Done (max 2)")
        assertEquals(listOf(imgs[0], imgs[1]), selectedPaths(back))
    }
}
