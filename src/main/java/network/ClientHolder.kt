package network

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.http.Url
import app.AppServices
import app.holder.CommonParams

/**
 * The one Ktor client that app-backend requests and uploads go through, built on first use. It
 * runs on the OkHttp engine, doesn't follow redirects, throws a ResponseException for any
 * non-2xx answer, and takes its timeouts from each request. Every request carries the app's common
 * parameters ([CommonParams]: user id and ticket, device, locale, app) as headers. While the system property
 * [BACKEND_URL_PROPERTY] is set (to the local backend replacement's base URL, stubs/backend), requests
 * to the app's own hosts go there instead.
 */
object ClientHolder {
    const val BACKEND_URL_PROPERTY = "wuba.backend.url"
    private val appHosts = setOf(
        "www.service.example", "www.site.example", "www.app.example", "www.geo-service.example", "www.marketplace.example"
    )

    val client: HttpClient by lazy {
        HttpClient(OkHttp) {
            followRedirects = false
            expectSuccess = true
            install(HttpTimeout)
            install(createClientPlugin("CommonParams") {
                onRequest { request, _ ->
                    CommonParams.getCommonParams(AppServices.hostProvider.getApplication()).forEach { (key, value) ->
                        if (value != null && !request.headers.contains(key)) request.headers.append(key, value.toString())
                    }
                }
            })
            install(createClientPlugin("LocalBackend") {
                onRequest { request, _ ->
                    val local = System.getProperty(BACKEND_URL_PROPERTY)
                    if (local != null && request.url.host in appHosts) {
                        val base = Url(local)
                        request.url.protocol = base.protocol
                        request.url.host = base.host
                        request.url.port = base.port
                    }
                }
            })
        }
    }
}
