package app.ttml
// Media3's TtmlDecoder under the name app/media/MultiTypeFactory's decoder factory uses.

/** Media3's TtmlDecoder (application/ttml+xml), as SubtitleDecoderFactory.DEFAULT makes it. */
fun TtmlDecoder(): app.decoder.SubtitleDecoder = app.decoder.textDecoder("application/ttml+xml")
