package gif

import okio.ByteString.Companion.encodeUtf8

// Coil GIF's header signatures (coil3.gif's private GIF_HEADER_87A/89A) under the name the app's files use.

object GifHeaders {
    @JvmField val HEADER_87A = "GIF87a".encodeUtf8()
    @JvmField val HEADER_89A = "GIF89a".encodeUtf8()
}
