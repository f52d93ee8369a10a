package zoomableimage

// Telephoto's coil image source (me.saket.telephoto:zoomable-image-coil, not served here) under the
// names the app's files use: the image [request] loaded by [imageLoader] at the canvas's size.

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.toBitmap
import imagesize.SizeProvider
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import zoomable.ImageDelegate
import zoomable.PainterDelegate

class ZoomableImageModel(val request: ImageRequest, val imageLoader: ImageLoader)

/** A resolved image: what draws it, its crossfade and its placeholder. */
class ResolvedImage(val delegate: ImageDelegate?, val crossfadeDuration: Duration = Duration.ZERO, val placeholder: Painter? = null)

/** Loads [request] at the size [sizeProvider] gives, while it is remembered; [resolved] follows. */
class ImageResolver(val request: ImageRequest, val imageLoader: ImageLoader, val sizeProvider: SizeProvider) : RememberObserver {
    var resolved by mutableStateOf(ResolvedImage(null))
    private var scope: CoroutineScope? = null

    override fun onRemembered() {
        scope = CoroutineScope(Dispatchers.Main.immediate).apply {
            launch {
                val result = imageLoader.execute(request.newBuilder().size(sizeProvider).build())
                if (result is SuccessResult) resolved = ResolvedImage(PainterDelegate(BitmapPainter(result.image.toBitmap().asImageBitmap())))
            }
        }
    }

    override fun onForgotten() {
        scope?.cancel()
    }

    override fun onAbandoned() = onForgotten()
}
