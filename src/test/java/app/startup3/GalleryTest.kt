package app.startup3

import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.AppServices
import app.ui2.DetailImgContent
import com.ok.intl.feature.detail.DetailImgParams
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.HostScreenTest

/**
 * The image viewers the way the app opens them through the router: `core/gallery` and
 * `core/photoPreview` show the given image urls from the current index.
 */
// The app's own Application sets the service slots; the extra instrumented package gives this
// class its own sandbox, so the slots are its own.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.startup3"])
// As KoinDefinition kind 23 builds the view model.
class GalleryTest : HostScreenTest({ module { viewModel { GalleryViewModel() } } }) {
    @Test
    fun galleryAndPreviewShowTheUrlsWithTheCurrentIndex() = runBlocking {
        val urls = listOf("https://img.example/1.jpg", "https://img.example/2.jpg", "https://img.example/3.jpg")
        // The routes as KoinDefinition kinds 22 and 4 build them.
        showHost(
            GalleryDestination("core/gallery", com.ok.intl.feature.gallery.RouterPageParams.serializer()),
            DetailImgContent("core/photoPreview", DetailImgParams.serializer()),
        )
        AppServices.resourceProvider.open("okmain://jump/core/gallery?params=" + Uri.encode(JSONArray(urls).let { "{\"list\":$it}" }))
        idle()
        assertTrue(texts().contains("1/3"))
        assertTrue(descriptions().contains(urls[0]))
        // A swipe to the second page moves the index.
        nodes().first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.config[SemanticsActions.ScrollToIndex].action!!.invoke(1)
        idle()
        assertTrue(texts().contains("2/3"))
        assertTrue(descriptions().contains(urls[1]))
        // The exit icon goes back to the page below.
        tap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("exit") }
        assertTrue(texts().isEmpty())

        // The preview opens on the given index.
        val params = "{\"index\":2,\"hdItems\":${JSONArray(urls)},\"sdItems\":${JSONArray(urls)}}"
        AppServices.resourceProvider.open("okmain://jump/core/photoPreview?params=" + Uri.encode(params))
        idle()
        assertTrue(descriptions().contains(urls[2]))
        assertTrue(!descriptions().contains(urls[0]))
    }
}
