package app.image.decode

// Coil 3 library API (coil3.decode) under the renamed names the app's files use.

typealias DecodeRequest = coil3.decode.BitmapFactoryDecoder
typealias DecodeResult = coil3.decode.DecodeResult
