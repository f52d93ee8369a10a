package app.tx3g
// Media3's Tx3gDecoder under the name app/media/MultiTypeFactory's decoder factory uses.

/** Media3's Tx3gDecoder (application/x-quicktime-tx3g), as SubtitleDecoderFactory.DEFAULT makes it. */
fun Tx3gDecoder(initializationData: List<ByteArray>): app.decoder.SubtitleDecoder = app.decoder.textDecoder("application/x-quicktime-tx3g", initializationData)
