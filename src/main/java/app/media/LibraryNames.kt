package app.media
// media3 common util API under the names the app's files use.

typealias ParsableBytes = androidx.media3.common.util.ParsableByteArray

object MediaUtil {
    /** `androidx.media3.common.util.Util.inflate(input, output, inflater)` */
    @JvmStatic
    fun inflate(
        input: androidx.media3.common.util.ParsableByteArray,
        output: androidx.media3.common.util.ParsableByteArray,
        inflater: java.util.zip.Inflater?,
    ): Boolean = androidx.media3.common.util.Util.inflate(input, output, inflater)
}
