/*
 * Route that opens MediaPickerScreen from its params. When present, selectedImgs is decoded with
 * jsonToImages, and missing values default to a maximum of "9", a minimum of "0" and no video.
 */
package app.file.pages

import androidx.compose.runtime.Composable
import app.image2.jsonToImages
import com.ok.intl.feature.file.RouterPageParams
import kotlinx.serialization.KSerializer
import nav.params.CommonParams
import network.SerializableRoute

class RouterPageRoute(
    routeName: String,
    paramsSerializer: KSerializer<RouterPageParams>,
) : SerializableRoute<RouterPageParams>(
    routeName,
    paramsSerializer,
) {
    @Composable
    override fun Content(
        pathName: String,
        params: RouterPageParams?,
        commonParams: CommonParams
    ) {
        // images stays null when params or selectedImgs is null, and it is passed on unchanged.
        val images = params?.selectedImgs?.let { jsonToImages(it) }
        val maxSize = params?.maxSize ?: "9"
        MediaPickerScreen(
            images = images,
            maxSelection = maxSize,
            minSelection = params?.minSize ?: "0",
            loadVideo = params?.loadVideo ?: false
        )
    }
}
