package subsamplingstate

// Telephoto's sub-sampling image state (not served here) under the names the app's files use: here the
// image is decoded whole rather than tile by tile.

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import decoders.RegionDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import zoomable.ContentTransformation

/** Hears a sub-sampled image's loading failures. */
fun interface ErrorReporter {
    fun onImageLoadingFailed(error: Throwable, source: Uri)
}

object ErrorReporters {
    /** Logs the failure. */
    val Default = ErrorReporter { error, source -> android.util.Log.e("SubSamplingImage", "Failed to load $source", error) }
}

/** The image of [source] as [transformation] shows it, decoded by [imageRegionDecoder]. */
class SubSamplingImageState(val source: Uri, val transformation: () -> ContentTransformation) {
    var imageRegionDecoder: RegionDecoder? by mutableStateOf(null)
    var bitmap: Bitmap? by mutableStateOf(null)

    fun isImageDisplayed() = bitmap != null

    /** Decodes the image once a decoder is set; a cleared decoder clears it. */
    @Composable
    fun LoadTiles() {
        val decoder = imageRegionDecoder
        LaunchedEffect(decoder) {
            bitmap = decoder?.let { withContext(Dispatchers.IO) { it.decodeAll(1) } }
        }
    }
}
