package app.ui2

import androidx.compose.runtime.Composable
import com.ok.intl.feature.detail.DetailImgParams
import kotlinx.serialization.KSerializer
import nav.params.CommonParams
import nav.params.CommonParamsHolder
import network.BundleOptions
import network.SerializableRoute

class DetailImgContent(
    pathName: String,
    serializer: KSerializer<*>,
    name: String,
    bundleOptions: BundleOptions,
    holder: CommonParamsHolder,
    flags: Int
) : SerializableRoute(pathName, serializer, name, bundleOptions, holder, flags) {
    @Composable
    override fun content(pathName: String, data: Any?, commonParams: CommonParams) {
        // A null payload draws nothing. A non-null payload of any other type throws
        // ClassCastException at this cast.
        val params = data as DetailImgParams?
        if (params != null) {
            drawHdItemsPanel(params.index, 0, params.hdItems)
        }
    }
}
