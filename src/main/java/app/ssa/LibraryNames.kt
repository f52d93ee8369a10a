package app.ssa
// Media3's SsaDecoder under the name app/media/MultiTypeFactory's decoder factory uses.

/** Media3's SsaDecoder (text/x-ssa), as SubtitleDecoderFactory.DEFAULT makes it. */
fun SsaDecoder(initializationData: List<ByteArray>): app.decoder.SubtitleDecoder = app.decoder.textDecoder("text/x-ssa", initializationData)
