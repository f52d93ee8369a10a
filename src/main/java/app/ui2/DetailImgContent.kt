/*
 * Declares a serializable route whose content draws the HD item panel from decoded
 * DetailImgParams, passing in the params' item list and selected index.
 */
package app.ui2

import androidx.compose.runtime.Composable
import com.ok.intl.feature.detail.DetailImgParams
import kotlinx.serialization.KSerializer
import nav.params.CommonParams
import network.SerializableRoute

class DetailImgContent(
    pathName: String,
    serializer: KSerializer<DetailImgParams>,
) : SerializableRoute<DetailImgParams>(pathName, serializer) {
    @Composable
    override fun Content(pathName: String, data: DetailImgParams?, commonParams: CommonParams) {
        // A null payload draws nothing.
        val params = data
        if (params != null) {
            drawHdItemsPanel(params.hdItems, params.index)
        }
    }
}
