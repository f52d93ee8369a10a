package l3

// Media3 exoplayer mediacodec library API (androidx.media3.exoplayer.mediacodec) under the renamed names the app's files use.

typealias n_2 = androidx.media3.exoplayer.mediacodec.MediaCodecInfo

object x_2 {
    @JvmStatic fun b(format: androidx.media3.common.Format): String? =
        androidx.media3.exoplayer.mediacodec.MediaCodecUtil.getAlternativeCodecMimeType(format)
}

/** Scores a decoder for a format, higher first (media3 MediaCodecUtil's score provider, method renamed c). */
interface w_2<T> {
    fun c(p0: T): Int
}
