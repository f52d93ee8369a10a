package imagesize

// Telephoto's coil size resolver (not served here) under the name the app's files use: the image is
// loaded at the zoomable canvas's first real size.

import androidx.compose.ui.geometry.Size
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlin.math.roundToInt

class SizeProvider(val image: zoomableimage.ZoomableImageModel, private val canvasSizes: Flow<Size>) : coil3.size.SizeResolver {
    override suspend fun size(): coil3.size.Size =
        canvasSizes.first().let { coil3.size.Size(it.width.roundToInt(), it.height.roundToInt()) }
}
