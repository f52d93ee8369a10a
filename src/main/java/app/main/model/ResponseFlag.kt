package app.main.model

/** Which kind of outcome a [com.ok.intl.feature.main.data.ResponseCombination] carries. */
enum class ResponseFlag {
    SUCCESS,
    FAIL,
    CACHE,
    NET_ERROR,
    NOTHING,
}
