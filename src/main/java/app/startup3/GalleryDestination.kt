/*
 * Route destination that draws an image gallery from the router's page params. It takes the image
 * list from the params and wraps it with its count in ImageGalleryData. It also gets a
 * GalleryViewModel from Koin and remembers a ScopeLauncher tied to this composition's coroutine
 * scope, then passes all three to ImageGallery.
 */
package app.startup3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.map2.ScopeLauncher
import com.ok.intl.feature.gallery.RouterPageParams
import gallery.ImageGalleryData
import galleryui.ImageGallery
import kotlinx.serialization.KSerializer
import nav.params.CommonParams
import network.SerializableRoute
import org.koin.androidx.compose.koinViewModel

class GalleryDestination(
    name: String,
    serializer: KSerializer<RouterPageParams>,
) : SerializableRoute<RouterPageParams>(name, serializer) {

    @Composable
    override fun Content(
        pathName: String,
        params: RouterPageParams?,
        commonParams: CommonParams
    ) {
        val albumParams =
            params

        val uiState =
            koinViewModel<GalleryViewModel>()

        val imageUrls =
            albumParams?.list

        // With no params or no list the count is 0 and a null list goes into the gallery data.
        val imageCount =
            imageUrls?.size ?: 0

        val contextHolder =
            rememberCoroutineScope()

        val albumData =
            ImageGalleryData(
                imageCount,
                0,
                12,
                imageUrls
            )

        val openAlbum =
            remember(contextHolder) {
                ScopeLauncher(
                    contextHolder,
                    8
                )
            }

        ImageGallery(
            albumData = albumData,
            viewModel = uiState,
            openAlbum = openAlbum
        )
    }
}
