package app.main.model

/**
 * What a page load came to: nothing yet, a cached page, a fresh page, a failed answer, or no
 * network.
 */
enum class ResponseFlag {
    NOTHING,
    CACHE,
    SUCCESS,
    FAIL,
    NET_ERROR
}
