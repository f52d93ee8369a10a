package app.decoder
// Library API (media3 text) under the names the app's files use.

typealias SubtitleDecoder = androidx.media3.extractor.text.SubtitleDecoder
typealias SubtitleDecoderFactory = androidx.media3.exoplayer.text.SubtitleDecoderFactory

/** Media3's default decoder (SubtitleDecoderFactory.DEFAULT) for [mimeType] with [initializationData]. */
fun textDecoder(mimeType: String, initializationData: List<ByteArray> = emptyList()): SubtitleDecoder =
    SubtitleDecoderFactory.DEFAULT.createDecoder(
        androidx.media3.common.Format.Builder().setSampleMimeType(mimeType).setInitializationData(initializationData).build()
    )
