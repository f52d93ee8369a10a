/*
 * Holds one HTTP response: its version, status, headers, trailers, body and coroutine context. One
 * constructor sets variant 1 and copies everything from ResponseParts. The other, used by
 * ByteArrayCall, sets variant 0, copies from an existing response and keeps the cached bytes as a
 * buffer. The call, body and getChannel members switch on variant to pick a field, because channel
 * and content swap roles between the two forms.
 */
package app.http.call

import app.geometry.wrapBytesAsBuffer
import app.network2.ResponseParts
import app.notify.CoroutineBuilders
import app.protocol.HttpClient
import app.protocol.HttpStatus
import app.protocol.HttpVersion
import app.response.RequestResponse
import app.time.Headers
import io.ktor.utils.io.ByteReadChannel
import kotlin.coroutines.CoroutineContext

internal class ResponseData : RequestResponse {
    /**
     * 0 means built from a ByteArrayCall and 1 means built from ResponseParts; no other value is
     * ever assigned.
     */
    private val variant: Int
    private val owner: ResponseDecoder

    override val call: ResponseDecoder
        get() = when (variant) {
            0 -> owner as ByteArrayCall
            else   -> owner
        }

    override val coroutineContext: CoroutineContext
    private val version: HttpVersion
    private val status: HttpStatus
    private val headers: Headers
    private val trailers: Headers
    private val channel: Any
    private val content: Any

    constructor(owner: ResponseDecoder, parts: ResponseParts) : super() {
        variant= 1
        this.owner = owner
        coroutineContext = parts.coroutineContext
        version = parts.version
        status = parts.status
        headers = parts.headers
        trailers = parts.trailers
        // Fall back to an empty channel when the body is not a readable channel.
        var readChannel = parts.channel as? ByteReadChannel
        if (readChannel == null) {
            readChannel = ByteReadChannel.Empty
        }
        channel = readChannel
        content = parts.body
    }

    constructor(call: ByteArrayCall, bytes: ByteArray, response: RequestResponse) : super() {
      variant= 0
        this.owner = call
        val job = CoroutineBuilders.newJob()
        version = response.getVersion()
        status = response.getStatus()
        headers = response.getHeaders()
        trailers = response.getTrailers()
        channel = response.body
        // Adding a fresh job replaces any Job already in the response's context, so this response
        // gets its own job while keeping the other context elements.
        coroutineContext = response.coroutineContext.plus(job)
        // The bytes are wrapped once here, so every later read of content returns the same buffer.
        content = wrapBytesAsBuffer(bytes)
    }

    /**
     * In variant 0, channel holds the original response's body and content holds the wrapped
     * bytes. So body returns the original body while getChannel returns the byte buffer; variant 1
     * reverses which field each one reads.
     */
    override val body: HttpClient
        get() = when (variant) {
            0 -> channel as HttpClient
            else   -> content as HttpClient
        }

    override fun getChannel(): ByteReadChannel? {
        return when (variant) {
            0 -> content as ByteReadChannel
            else   -> channel   as ByteReadChannel
        }
    }

    override fun getHeaders(): Headers = headers
    override fun getTrailers(): Headers = trailers

    override fun getVersion(): HttpVersion = version
    override fun getStatus(): HttpStatus = status
}
