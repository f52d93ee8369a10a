package network

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout

/**
 * The one Ktor client that app-backend requests and uploads go through, built on first use. It
 * runs on the OkHttp engine, doesn't follow redirects, throws a ResponseException for any
 * non-2xx answer, and takes its timeouts from each request.
 */
object ClientHolder {
    val client: HttpClient by lazy {
        HttpClient(OkHttp) {
            followRedirects = false
            expectSuccess = true
            install(HttpTimeout)
        }
    }
}
