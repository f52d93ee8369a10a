package decoders

// Telephoto's sub-sampling decoders (me.saket.telephoto:sub-sampling-image, not served here) under the
// names the app's files use: a region decoder over Android's BitmapRegionDecoder and its factory.

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.net.Uri
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Decodes regions of one image of [imageSize]. */
class RegionDecoder(val decoder: BitmapRegionDecoder, val options: BitmapFactory.Options?) {
    val imageSize = IntSize(decoder.width, decoder.height)

    /** The whole image, every [sampleSize]th pixel. */
    fun decodeAll(sampleSize: Int) = decoder.decodeRegion(
        android.graphics.Rect(0, 0, decoder.width, decoder.height),
        BitmapFactory.Options().apply { inSampleSize = sampleSize; inPreferredConfig = options?.inPreferredConfig ?: inPreferredConfig },
    )
}

/** Opens a [RegionDecoder] for an image; a failure goes to the error reporter and gives null. */
fun interface DecoderFactory {
    suspend fun create(context: Context, source: Uri, options: BitmapFactory.Options?, errorReporter: subsamplingstate.ErrorReporter): RegionDecoder?
}

/** The decoder factory the composition uses: Android's region decoder over the source's stream. */
val LocalDecoderFactory = staticCompositionLocalOf {
    DecoderFactory { context, source, options, errorReporter ->
        withContext(Dispatchers.IO) {
            runCatching {
                context.contentResolver.openInputStream(source)!!.use { RegionDecoder(BitmapRegionDecoder.newInstance(it, false)!!, options) }
            }.onFailure { errorReporter.onImageLoadingFailed(it, source) }.getOrNull()
        }
    }
}
