/*
 * Wraps a sink so that each write reports the running byte count and the body's total length,
 * which is read once at construction.
 */
package chat.query

import app.chat.tracking.TrackingSink
import filter.MapPageUiState
import sink.Buffer
import io.okio.BufferedSink
import sink.ForwardingSink
import http.RequestBody

internal class ProgressSink(private val body: MapPageUiState, delegate: BufferedSink) :
    ForwardingSink(delegate) {
    private val contentLength = (body.requestBody as RequestBody).contentLength()
    private var bytesWritten = 0L
    override fun write(source: Buffer, byteCount: Long) {
        // The write goes through first, so a failing write throws before the count grows or
        // anything is reported.
        super.write(source, byteCount)
        bytesWritten += byteCount

        (body.tracking as TrackingSink).onRange(bytesWritten, contentLength)
    }
}
