package app.holder
// Media3 API under the names app/media/MultiTypeFactory uses.

/** Media3's Mp4WebvttDecoder (application/x-mp4-vtt); [kind] is its fixed 24. */
fun SingletonHolder(kind: Int): app.decoder.SubtitleDecoder = app.decoder.textDecoder("application/x-mp4-vtt")
