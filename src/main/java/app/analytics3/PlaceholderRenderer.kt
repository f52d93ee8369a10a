package app.analytics3

import androidx.compose.runtime.Composable
import app.ui.util2.SearchTipsConverter
import kotlinx.serialization.KSerializer
import network.BundleOptions
import nav.params.CommonParams
import nav.params.CommonParamsHolder
import network.SerializableRoute

/**
 * Route whose content is a placeholder screen.
 */
internal class PlaceholderRenderer(
    route: String,
    serializer: KSerializer<CreateListingRouteKey>,
    targetClassName: String,
    commonParamsConverter: CommonParamsHolder<CreateListingRouteKey, CommonParams>,
    options: BundleOptions?,
    screenLayer: Int
) : SerializableRoute<CreateListingRouteKey, CommonParams>(
    route = route,
    keySerializer = serializer,
    targetClassName = targetClassName,
    commonParamsConverter = commonParamsConverter,
    bundleOptions = options,
    screenLayerId = screenLayer
) {
    @Composable
    override fun RenderContent(
        pathName: String,
        data: CreateListingRouteKey?,
        params: CommonParams?
    ) {
        // The screen gets neither a view model nor an event handler, so pathName, data and params
        // never change what is rendered.
        SearchTipsConverter.ViewModelScreen(
            viewModel = null,
            onEvent = null
        )
    }
}
