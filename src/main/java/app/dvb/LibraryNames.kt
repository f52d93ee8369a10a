package app.dvb
// Media3's DvbDecoder under the name app/media/MultiTypeFactory's decoder factory uses.

/** Media3's DvbDecoder (application/dvbsubs), as SubtitleDecoderFactory.DEFAULT makes it. */
fun DvbDecoder(initializationData: List<ByteArray>): app.decoder.SubtitleDecoder = app.decoder.textDecoder("application/dvbsubs", initializationData)
