/*
 * Renders the photo picker for a route whose params carry image lists as JSON array text. Content
 * reads the limit and start page, then decodes the available and preselected lists. It passes
 * them, with an ItemsState supplied by Koin, to PhotoPickerUi.PhotoPickerScreen.
 */
package app.file.pages

import androidx.compose.runtime.Composable
import app.auth.flow.PhotoPickerUi
import app.media3.ItemsState
import com.ok.intl.feature.file.BigImgPageParams
import kotlinx.serialization.KSerializer
import nav.params.CommonParams
import network.SerializableRoute
import org.json.JSONArray
import org.koin.androidx.compose.koinViewModel

class BigImgPageRoute(
    routeName: String,
    paramsSerializer: KSerializer<BigImgPageParams>,
    routePath: String,
) : SerializableRoute<BigImgPageParams>(
    routeName,
    paramsSerializer,
) {
    @Composable
    override fun Content(
        pathName: String,
        params: BigImgPageParams?,
        commonParams: CommonParams
    ) {
        // Both numbers go through toInt; if params or the field is null, maxSize falls back to 9
        // and initialPage to 0.
        val maxSize = params?.maxSize?.toInt() ?: 9
        val initialPage = params?.initialPage?.toInt() ?: 0
        var deviceImages: List<String> = emptyList()
        var initialSelected: List<String> = emptyList()

        if (params != null) {
            val imgs = params.imgs
            if (imgs != null) {
                // Each element becomes text via toString, so ["a.jpg","b.jpg"] yields two paths;
                // malformed text makes the JSONArray constructor throw.
                val jsonArray = JSONArray(imgs)
                if (jsonArray.length() > 0) {
                    deviceImages = List(jsonArray.length()) { index -> jsonArray.get(index).toString() }
                }
            }

            val selectedImgs = params.selectedImgs
            if (selectedImgs != null) {
                val jsonArray = JSONArray(selectedImgs)
                if (jsonArray.length() > 0) {
                    // This is decoded the same way, and an absent or empty array leaves nothing
                    // preselected.
                    initialSelected = List(jsonArray.length()) { index ->
                        jsonArray.get(index).toString()
                    }
                }
            }
        }

        // The picker is only shown when there are images to pick from
        if (deviceImages.isNotEmpty()) {
            val vm = koinViewModel<ItemsState>()

            PhotoPickerUi.PhotoPickerScreen(
                vm,
                deviceImages,
                initialSelected,
                maxSize,
                initialPage
            )
        }
    }
}
