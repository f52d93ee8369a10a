/*
 * Decodes an SVG source into a bitmap inside runInterruptible, so cancelling the coroutine
 * interrupts the blocking work. Any WRAP side in the options is filled in from the parsed svg's
 * aspect ratio. One of four branches then chooses the bitmap size according to which sides are
 * ORIGINAL, and the last branch also folds in the options' world transform.
 */
package app.image4

import app.image.DecodeResult
import app.image.Decoder
import app.image.ImageSource
import app.options.Options
import kotlinx.coroutines.runInterruptible
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.roundToInt

internal class SvgImageDecoder(
    val source: ImageSource,
    val options: Options,
    val allowScaling: Boolean,
    val allowRotation: Boolean,
    val allowAlpha: Boolean,
) : Decoder {

    override suspend fun decode(): DecodeResult = runInterruptible(EmptyCoroutineContext) {
        val buffer = source.buffer()
        var heightPx = options.heightPx
        var widthPx = options.widthPx

        val result: DecodeResult
        // use closes the buffer after SvgDecoder is built, even when construction throws.
        val svg = buffer.use(::SvgDecoder)
        // Width is checked first, so only width is recomputed when both sides are WRAP; heightPx
        // 200 with a 300 by 150 svg gives widthPx 400.
        if (widthPx == Width.WRAP || heightPx == Width.WRAP) {
            val aspectRatio = svg.width / svg.height
            if (widthPx == Width.WRAP) {
                widthPx = (heightPx * aspectRatio).roundToInt()
            } else if (heightPx == Width.WRAP) {
                heightPx = (widthPx / aspectRatio).roundToInt()
            }
        }
        val image: ImageResult
        if (heightPx == Width.ORIGINAL) {
            if (widthPx == Width.ORIGINAL) {
                val config = Callback.decodeConfig(0, options.config, options.widthPx.toPx(), options.heightPx.toPx(), options.colorSpace)
                // Each mapX result falls back to 0 when it is null.
                image = BitmapImage(Callback.decodeBitmap(svg.width.mapX(0F, config.width) ?: 0, svg.height.mapX(0F, config.height) ?: 0, config), false, 0)
            } else {
                val config = Callback.decodeConfig(0, options.config, options.widthPx.toPx(), 0, options.colorSpace)
                val aspectRatio = svg.width / svg.height
                // A config width of 300 with a 600 by 400 svg gives a height of 200.
                image = BitmapImage(Callback.decodeBitmap(config.width, (config.width / aspectRatio).roundToInt(), config), false, 0)
            }
        } else if (widthPx == Width.ORIGINAL) {
            val config = Callback.decodeConfig(0, options.config, 0, options.heightPx.toPx(), options.colorSpace)
            val aspectRatio = svg.width / svg.height
            image = BitmapImage(Callback.decodeBitmap((config.height * aspectRatio).roundToInt(), config.height, config), false, 0)
        } else {
            val config = options
                .let { options ->
                    val world = options.worldTransform
                    val heightPx2 = heightPx
                    var heightPx = heightPx2
                    val widthPx2 = widthPx
                    // Height is rescaled by world width over world height when these checks pass:
                    // 100 with a 200 by 100 world gives 200. Otherwise it may come from svg.height
                    // through mapX.
                    if (heightPx != 0 && world.widthPx != Width.UNSPECIFIED) {
                        heightPx = (heightPx * world.widthPx.toFloat() / world.heightPx).roundToInt()
                    } else if (world.widthPx != 0 && world.heightPx != Width.UNSPECIFIED) {
                        heightPx = svg.height.mapX(0F, world.heightPx) ?: 0
                    }

                    var widthPx = widthPx2
                    // Width mirrors the height step, using the inverse ratio and swapped checks.
                    if (widthPx2 != 0 && world.heightPx != Width.UNSPECIFIED) {
                        widthPx = (widthPx2 * world.heightPx.toFloat() / world.widthPx).roundToInt()
                    } else if (world.heightPx != 0 && world.widthPx != Width.UNSPECIFIED) {
                        widthPx = svg.width.mapX(0F, world.widthPx) ?: 0
                    }

                    // The copy resets both world sizes to UNSPECIFIED, and getDecodeConfig turns
                    // it into the final config.
                    options.copy(
                        heightPx = heightPx,
                        widthPx = widthPx,
                        worldTransform = world.copy(heightPx = Width.UNSPECIFIED, widthPx = Width.UNSPECIFIED),
                    )
                }
                .getDecodeConfig(numberOfAnimatedImages = 0)
            image = BitmapImage(Callback.decodeBitmap(config.width, config.height, config), false, 0)
        }
        result = DecodeResult(image, false)
        result
    }
}
