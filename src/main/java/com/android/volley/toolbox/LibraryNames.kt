package com.android.volley.toolbox

// Volley (com.android.volley:volley) API under the renamed names the app's files use.

/** `a_2(statusCode, headers, contentLength, content)` = `HttpResponse(...)`. */
typealias a_2 = com.android.volley.toolbox.HttpResponse

/** Volley's HurlStack.UrlConnectionInputStream: the response body (the error stream on an error status); closing it disconnects. */
class e_2(private val connection: java.net.HttpURLConnection) : java.io.FilterInputStream(
    try { connection.inputStream } catch (e: java.io.IOException) { connection.errorStream }
) {
    override fun close() {
        super.close()
        connection.disconnect()
    }
}
