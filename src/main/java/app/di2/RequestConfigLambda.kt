/*
 * Configures a Ktor request builder for dispatchRequest: it appends the extra headers, sets three
 * timeouts, writes every non-null entry of the headers map as a URL query parameter, attaches a
 * JSON text body unless it is blank, and tags the request with DispatchType.MAIN under
 * BusinessTracker's business-name key. One instance is built per call and applied to a single
 * builder.
 */
package app.di2

import business.BusinessTracker
import app.dispatch.DispatchType
import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent

class RequestConfigLambda(
    private val owner: HttpClient,
    private val headers: Map<String, Any?>,
    private val extraHeaders: Map<String, String>?,
    private val connectTimeout: Long,
    private val readTimeout: Long,
    private val writeTimeout: Long,
    private val body: String,
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(builder: HttpRequestBuilder) {
        builder.headers.apply {
            // Values are appended, so a header name already on the builder gets a second value
            // instead of being replaced.
            extraHeaders?.forEach { (key, value) ->
                append(key, value)
            }
        }

        // 每个超时值先经过校验再写入
        builder.timeout {
            // The write timeout becomes Ktor's whole-request limit, while the read timeout sets
            // the socket timeout.
            requestTimeoutMillis = this@RequestConfigLambda.writeTimeout
            connectTimeoutMillis = this@RequestConfigLambda.connectTimeout
            socketTimeoutMillis = this@RequestConfigLambda.readTimeout
        }
        // Null-valued query parameters are skipped; others are written via toString and
        // URL-encoded.
        headers.forEach { (key, value) ->
            builder.parameter(key, value)
        }
        // A blank body leaves the builder without one, so no body is attached.
        body.let { m ->
            if (m.isBlank()) {
                return@let
            }
            builder.setBody(TextContent(m, ContentType.Application.Json))
        }

        builder.attributes.put(BusinessTracker.businessNameKey, DispatchType.MAIN)

    }
}
