@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package charsetencoding

import io.ktor.utils.io.charsets.encodeToImpl

// Ktor I/O charset API (io.ktor.utils.io.charsets) under the names the app's files use.

object CharsetEncoding {
    @JvmStatic fun encodeToImpl(encoder: java.nio.charset.CharsetEncoder, output: io.ktor.utils.io.core.Output, text: CharSequence, from: Int, to: Int): Int =
        encoder.encodeToImpl(output, text, from, to)
}
