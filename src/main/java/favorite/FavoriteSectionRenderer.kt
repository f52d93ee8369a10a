package favorite

import androidx.compose.runtime.Composable
import nav.params.CommonParams
import nav.params.CommonParamsHolder
import network.BundleOptions
import network.SerializableRoute
import kotlinx.serialization.KSerializer

class FavoriteSectionRenderer(
    routeName: String,
    serializer: KSerializer<*>,
    appName: String,
    bundleOptions: BundleOptions?,
    argsHolder: CommonParamsHolder,
    defaultFlags: Int,
) : SerializableRoute(routeName, serializer, appName, bundleOptions, argsHolder, defaultFlags) {

    /**
     * pathName, screenData and stage are ignored; this always renders FavoriteRoute with both
     * arguments null.
     */
    @Composable
    override fun render(pathName: String, screenData: Any?, stage: CommonParams) {
        FavoriteRoute(null, null)
    }
}
