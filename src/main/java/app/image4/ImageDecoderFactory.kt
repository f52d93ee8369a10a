/*
 * Decides whether a request gets an SvgImageDecoder. A request whose mimeType is exactly
 * image/svg+xml gets one directly. Any other request must first pass a check at offset 0 and then
 * a tag search over its leading bytes, and null is returned if either fails.
 */
package app.image4

import app.fetch.ImageRequest
import app.image.Decoder
import app.image.DecoderFactory
import app.options.Options

internal class ImageDecoderFactory : DecoderFactory {

    /**
     * These are passed in declaration order as SvgImageDecoder's three Boolean constructor flags.
     */
    val useFrames = true
    val useMipmaps = true
    val useHardware = false

    override fun create(request: ImageRequest, options: Options): Decoder? {
        if (request.mimeType != "image/svg+xml") {
            val source = request.source.buffer()
            if (!source.e0(0L, SvgMarkers.START)) {
                return null
            }
            // Look for the SVG tag within the first 1024 bytes.
            val tag = SvgMarkers.TAG
            val bytes = tag.X
            if (bytes.size <= 0) {
                throw IllegalArgumentException("bytes is empty")
            }
            val first = bytes[0]
            // The limit is 1024 minus the tag length, for example 1019 for a 5-byte tag.
            val limit = 1024L - bytes.size
            var fromIndex = 0L
            var index = -1L
            while (true) {
                if (fromIndex >= limit) {
                    index = -1L
                    break
                }
                index = source.y(first, fromIndex, limit)
                if (index == -1L || source.e0(index, tag)) {
                    break
                }
                // The next pass starts one past the last index; the loop also stops once fromIndex
                // reaches limit.
                fromIndex = 1L + index
            }
            if (index == -1L) {
                return null
            }
        }
        return SvgImageDecoder(request.source, options, useFrames, useMipmaps, useHardware)
    }
}
