package account.profile.edit

import androidx.compose.runtime.Composable
import kotlinx.serialization.KSerializer
import nav.params.CommonParams
import nav.params.CommonParamsHolder
import network.BundleOptions
import network.SerializableRoute
import ui.MapPageComposables

class ProfileDestination(path: String, serializer: KSerializer<*>, label: String?, bundleOptions: BundleOptions, commonParamsHolder: CommonParamsHolder, flags: Int) :
    SerializableRoute(path, serializer, label, bundleOptions, commonParamsHolder, flags) {
    @Composable
    override fun RenderContent(pathName: String, argument: Any?, commonParams: CommonParams?) {
        MapPageComposables.MapPage(null)
    }
}
