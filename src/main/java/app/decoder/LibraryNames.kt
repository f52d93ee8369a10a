package app.decoder
// Library API (media3 text) under the names the app's files use.

typealias SubtitleDecoder = androidx.media3.extractor.text.SubtitleDecoder
typealias SubtitleDecoderFactory = androidx.media3.exoplayer.text.SubtitleDecoderFactory
