package app.map3

import androidx.compose.runtime.Composable
import kotlinx.serialization.KSerializer
import network.BundleOptions
import network.SerializableRoute
import nav.params.CommonParams
import nav.params.CommonParamsHolder

class MapPageComponent(
    route: String,
    argsSerializer: KSerializer<*>,
    deepLinkPattern: String,
    options: BundleOptions?,
    params: CommonParamsHolder?,
    bundleRequired: Int,
) : SerializableRoute(route, argsSerializer, deepLinkPattern, options, params, bundleRequired) {
    /**
     * pathName, args and params are all ignored, so every navigation to this route renders the
     * same content, passed null.
     */
    @Composable
    override fun Content(
        pathName: String,
        args: Any?,
        params: CommonParams
    ) {
        MapPageComposables.Content(null)
    }
}
