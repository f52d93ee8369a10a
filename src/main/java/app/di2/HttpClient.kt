/*
 * Sends an ApiRequest over HTTP and returns the outcome as a WBResponse. send fills in defaults,
 * puts the resolved domain in front of relative URLs, and logs the final URL. It then runs
 * dispatchRequest through executeRequest, which copies the status and body into the response or
 * records the error.
 */
package app.di2

import app.AppServices
import app.api.ApiRequest
import app.api.HttpMethod
import app.items2.DomainResolver
import app.login.LogCallback
import business.BusinessTracker
import com.dortefen.service.api.http.WBResponse
import io.ktor.client.plugins.ResponseException as ResponseError
import io.ktor.client.statement.HttpResponse as HttpResult
import io.ktor.client.statement.bodyAsText
import java.net.MalformedURLException
import java.net.URL
import kotlin.coroutines.cancellation.CancellationException
import map.location.StringSupplier

class HttpClient(
    private val urlResolver: DomainResolver?,
    internal val businessTracker: BusinessTracker?
) {

    /**
     * Throws only on cancellation: every other failure comes back inside the WBResponse. A ResponseError keeps its
     * status code and body alongside the throwable, while any other error fills in only the
     * throwable.
     */
    private suspend fun executeRequest(request: suspend () -> HttpResult): WBResponse {
        val response = WBResponse()
        try {
            val requestResponse = request.invoke()
            response.apply {
                httpStatusCode = requestResponse.status.value
                data = requestResponse.bodyAsText(Charsets.UTF_8)
            }
            return response
        } catch (e: Throwable) {
            when (e) {
                is CancellationException -> throw e
                is ResponseError -> {
                    response.apply {
                        data = e.response.bodyAsText(Charsets.UTF_8)
                        httpStatusCode = e.response.status.value
                        throwable = e
                    }
                }
                else -> {
                    response.throwable = e
                }
            }
        }
        // Reached only after a caught non-cancellation error, so the response carries the
        // throwable and, for a ResponseError, the server's status and body.
        return response
    }

    suspend fun send(
        request: ApiRequest
    ): WBResponse {
        // A null params or header map becomes an empty map, so later code never sees null.
        val headers = request.params ?: emptyMap()
        val extraHeaders = request.header ?: emptyMap()
        val url = request.url

        // Absolute http(s) URLs with a host are used as given; anything else gets the resolved domain in front.
        val blockOne: Boolean = try {
            url.startsWith("http", ignoreCase = false) && URL(url).host.length > 0
        } catch (e: MalformedURLException) {
            AppServices.cityNavigator.log("WBHttp", e, LogCallback(9))
            false
        }

        val formattedUrl: String = if (blockOne) {
            url
        } else {
            "${urlResolver?.resolveDomain()}$url"
        }
        val method = request.method ?: HttpMethod.GET
        // Each timeout defaults to 10000 when the request leaves it null.
        val connectTimeout = request.connectTimeout ?: 10000L
        val readTimeout = request.readTimeout ?: 10000L
        val writeTimeout = request.writeTimeout ?: 10000L
        val body = request.body ?: ""

        // The URL is logged before the call, so it is recorded even when the request later fails.
        AppServices.cityNavigator.log("WBHttp", null, StringSupplier(formattedUrl, 1))
        // The request is passed as a lambda so that executeRequest can catch its errors; only
        // cancellation propagates to the caller.
        return executeRequest {
            dispatchRequest(
                method,
                formattedUrl,
                headers,
                extraHeaders,
                connectTimeout,
                readTimeout,
                writeTimeout,
                body
            )
        }
    }
}
