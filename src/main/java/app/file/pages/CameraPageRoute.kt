/*
 * Shows the camera image row. Content takes the selection limit and source tag from its params,
 * using 9 and "post" when params or a field is null, and passes them with a CameraViewModel from
 * Koin to ComposeUtils.ImageItemsRow.
 */
package app.file.pages

import androidx.compose.runtime.Composable
import app.post.ui.ComposeUtils
import app.media3.CameraViewModel
import com.ok.intl.feature.file.CameraPageParams
import kotlinx.serialization.KSerializer
import nav.params.CommonParams
import network.SerializableRoute
import org.koin.androidx.compose.koinViewModel

class CameraPageRoute(
    routeName: String,
    paramsSerializer: KSerializer<CameraPageParams>,
) : SerializableRoute<CameraPageParams>(
    routeName,
    paramsSerializer,
) {
    @Composable
    override fun Content(
        pathName: String,
        params: CameraPageParams?,
        commonParams: CommonParams
    ) {
        val maxSize = params?.maxSize?.toInt() ?: 9
        val source = params?.source ?: "post"

        val vm = koinViewModel<CameraViewModel>()

        ComposeUtils.ImageItemsRow(maxSize, source, vm)
    }
}
