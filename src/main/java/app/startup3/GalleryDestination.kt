package app.startup3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.map2.ScopeLauncher
import com.ok.intl.feature.gallery.RouterPageParams
import app.ui.util2.SearchTipsConverter
import gallery.ImageGalleryData
import galleryui.Logger2
import kotlinx.serialization.KSerializer
import nav.params.CommonParams
import nav.params.PageConfig
import network.RouteGroup
import network.SerializableRoute
import resolver.ListCopier
import scopes.ViewModelFactory

class GalleryDestination(
    name: String,
    serializer: KSerializer<*>,
    path: String,
    group: RouteGroup,
    config: PageConfig,
    flags: Int
) : SerializableRoute(name, serializer, path, group, config, flags) {

    @Composable
    override fun Content(
        pathName: String,
        params: Any?,
        commonParams: CommonParams
    ) {
        // Null params are allowed, but any other type throws ClassCastException.
        val albumParams =
            params as RouterPageParams?

        val viewModelStoreOwner: ViewModelStoreOwner =
            LocalViewModelStoreOwner.current
                ?: throw IllegalStateException(
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                )

        val creationExtras =
            SearchTipsConverter.getViewModelExtras(viewModelStoreOwner)

        val factory = ViewModelFactory.currentScope()

        val albumViewModel =
            ListCopier.resolveViewModel(
                modelClass = UiState::class,
                store = viewModelStoreOwner.viewModelStore,
                key = null,
                extras = creationExtras,
                keySet = null,
                factory = factory,
                scopeProvider = null
            )

        // Throws ClassCastException if the resolver returns some other type.
        val uiState =
            albumViewModel as UiState

        val imageUrls =
            albumParams?.list

        // Missing params or a missing list give a gallery of 0 images.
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

        // Keyed on the scope, so the launcher is rebuilt only when the scope changes, which
        // rememberCoroutineScope avoids while in composition.
        val openAlbum =
            remember(contextHolder) {
                ScopeLauncher(
                    contextHolder,
                    8
                )
            }

        Logger2.ImageGallery(
            albumData = albumData,
            viewModel = uiState,
            openAlbum = openAlbum
        )
    }
}
