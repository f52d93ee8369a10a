/*
 * Wraps a NetworkContext and forwards the session, config, headers, body and coroutine context to
 * it unchanged. ByteArrayCall builds one in its init block from the request it received.
 */
package app.http.call

import app.network2.NetworkContext
import app.protocol.BufferedSource
import app.protocol.HttpClient
import app.protocol.ResponseFormat
import app.request.HttpHeaders
import kotlin.coroutines.CoroutineContext

internal class DelegatingRequestData(
    call: ByteArrayCall,
    private val delegate: NetworkContext
) : NetworkContext {
    override fun getSession(): BufferedSource = delegate.getSession()
    /**
     * Read from the delegate on every access rather than copied, so it always matches the
     * delegate's current context.
     */
    override val coroutineContext: CoroutineContext
        get() = delegate.coroutineContext
    override fun getConfig(): ResponseFormat = delegate.getConfig()
    override fun getHeaders(): HttpHeaders = delegate.getHeaders()
    override fun getBody(): HttpClient= delegate.getBody()
}
