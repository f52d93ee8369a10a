/*
 * Sends an HTTP request whose kind is picked by the method's ordinal: ordinals 0, 2 and 3 build a
 * request on ClientHolder.client as POST, PUT and DELETE, and the rest go through
 * BusinessTracker.request. Each path applies the same RequestConfigLambda, built once from the
 * arguments.
 */
package app.di2

import app.api.HttpMethod as RequestMethod
import business.BusinessTracker
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import network.ClientHolder

/**
 * 按请求方式构建并执行请求
 */
internal suspend fun HttpClient.dispatchRequest(
    method: RequestMethod,
    url: String,
    headers: Map<String, Any?>,
    extraHeaders: Map<String, String>?,
    connectTimeout: Long,
    readTimeout: Long,
    writeTimeout: Long,
    body: String,
): HttpResponse {
    val config = RequestConfigLambda(this, headers, extraHeaders, connectTimeout, readTimeout, writeTimeout, body)
    // Matching on ordinal ties the choice to the declaration order of the request method enum, so
    // reordering its constants changes which request is sent.
    return when (method.ordinal) {
        // Ordinals 0, 2 and 3 share one path, differing only in the method written to the builder.
        0 -> {
            // These paths execute on ClientHolder.client, not on the receiver client.
            val client = ClientHolder.client
            val builder = HttpRequestBuilder()
            builder.url(url)
            config.invoke(builder)
            // Set after config.invoke, so the method written here is the one the request is sent
            // with.
            builder.method = HttpMethod.Post
            HttpStatement(builder, client).execute()
        }
        // Ordinal 1 and any ordinal above 3 both go through BusinessTracker.request, a GET.
        1 -> BusinessTracker.request(url, config)
        2 -> {
            val client = ClientHolder.client
            val builder = HttpRequestBuilder()
            builder.url(url)
            config.invoke(builder)
            builder.method = HttpMethod.Put
            HttpStatement(builder, client).execute()
        }
        3 -> {
            val client = ClientHolder.client
            val builder = HttpRequestBuilder()
            builder.url(url)
            config.invoke(builder)
            builder.method = HttpMethod.Delete
            HttpStatement(builder, client).execute()
        }
        else -> BusinessTracker.request(url, config)
    }
}
