package app.crypto
// Library API (media3 decoder) under the names the app's files use.

typealias BufferCryptoInfo = androidx.media3.decoder.CryptoInfo
