package app.api

/**
 * One request to the app backend. A [url] without an http(s) host is resolved against the
 * DomainResolver's base URL; [params] go into the query string, [header] into the request
 * headers, and a non-blank [body] is sent as JSON. Unset timeouts default to 10 s in HttpClient.
 */
class ApiRequest(
    val url: String,
    val method: HttpMethod? = HttpMethod.GET,
    val params: Map<String, Any?>? = null,
    val header: Map<String, String>? = null,
    val body: String? = null,
    val connectTimeout: Long? = null,
    val readTimeout: Long? = null,
    val writeTimeout: Long? = null,
)
