package app.subrip
// Media3's SubripDecoder under the name app/media/MultiTypeFactory's decoder factory uses.

/** Media3's SubripDecoder (application/x-subrip), as SubtitleDecoderFactory.DEFAULT makes it. */
fun SubripDecoder(): app.decoder.SubtitleDecoder = app.decoder.textDecoder("application/x-subrip")
