/*
 * Call whose response body is already held in memory as a byte array, so isBodyReady is fixed to
 * true. Each getBodyBytes call wraps the same array in a buffer.
 */
package app.http.call

import app.client.ApiConfig
import app.geometry.wrapBytesAsBuffer
import app.network2.NetworkContext
import app.response.RequestResponse

internal class ByteArrayCall(
    client: ApiConfig,
    request: NetworkContext,
    response: RequestResponse,
    private val body: ByteArray
) : ResponseDecoder(client) {
    override val isBodyReady: Boolean= true

    override fun getBodyBytes(): Any? =wrapBytesAsBuffer(body)

    /**
     * Request and response data are built here, after body is set, so ResponseData can wrap the
     * stored bytes.
     */
    init {
        requestData = DelegatingRequestData(this, request)
        responseData = ResponseData(this, body, response)
    }
}
