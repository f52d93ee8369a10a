package app.stream
// okio API under the names the app's files use.

import okio.buffer as okioBuffer

object SourceBuffers {
    /** `Source.buffer()` (Okio.buffer) */
    @JvmStatic
    fun buffer(source: okio.Source): okio.BufferedSource = source.okioBuffer()
}
