package app.di2

import network.ClientHolder
import request.RequestMethod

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
): Any? {
    val config = RequestConfigLambda(this, headers, extraHeaders, connectTimeout, readTimeout, writeTimeout, body)
    // Branches on ordinal, so reordering RequestMethod constants changes which branch runs.
    return when (method.ordinal) {
        // Ordinals 0, 2 and 3 share one path, differing only in the value written to builder.b.
        0 -> {
            val client = ClientHolder.client
            val builder = ij.d_2()
            V5.c_2.A(builder, url)
            // Config runs after the URL is set and before the method is assigned.
            config.invoke(builder)
            builder.b = nj.t_2.c
            kj.i_2(builder, client).c()
        }
        // Ordinal 1 and any ordinal above 3 both go through businessTracker.request.
        1 -> businessTracker.request(url, config)
        2 -> {
            val client = ClientHolder.client
            val builder = ij.d_2()
            V5.c_2.A(builder, url)
            config.invoke(builder)
            builder.b = nj.t_2.d
            kj.i_2(builder, client).c()
        }
        3 -> {
            val client = ClientHolder.client
            val builder = ij.d_2()
            V5.c_2.A(builder, url)
            config.invoke(builder)
            builder.b = nj.t_2.e
            kj.i_2(builder, client).c()
        }
        else -> businessTracker.request(url, config)
    }
}
