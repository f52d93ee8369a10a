/*
 * Passes the response to block only when its status is 2xx or 304; any other status throws
 * RuntimeBase with the code.
 */
package app.chat.ui

import app.io.RuntimeBase

suspend fun validateResponse(response: ResponseReader, block: suspend (ResponseReader) -> Any?): Any? {
    val statusCode = response.statusCode
    if (statusCode !in 200..299 && statusCode != 304) {
        throw RuntimeBase("HTTP ${response.statusCode}")
    }
    return block(response)
}
