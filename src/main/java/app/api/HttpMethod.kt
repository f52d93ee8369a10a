package app.api

/**
 * The request methods HttpClient sends. The order matters: dispatchRequest branches on the
 * ordinal, sending GET (ordinal 1) through the plain get path.
 */
enum class HttpMethod {
    POST,
    GET,
    PUT,
    DELETE,
}
