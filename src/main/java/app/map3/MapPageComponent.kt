package app.map3

import androidx.compose.runtime.Composable
import network.SerializableRoute
import nav.params.CommonParams

/** The map detail page (`core/mapDetailPage`); built by app/di4/DefinitionFactory kind 20. */
class MapPageComponent(
    url: String,
) : SerializableRoute<Any?>(url) {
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
