package app.api

/**
 * What a caller made of one WBResponse: [SuccessResult] with the decoded body, or [ErrorResult].
 */
sealed class ApiResult<out T>

/** A 2xx answer whose body decoded to [data]. */
data class SuccessResult<out T>(val data: T) : ApiResult<T>() {
    /** The same value as [data]. */
    val value: T get() = data
}

/** A failed request: [message] (often the response body), the HTTP [code] if any, and the cause. */
data class ErrorResult(
    val message: String,
    val code: Int? = null,
    val throwable: Throwable? = null,
) : ApiResult<Nothing>() {
    /** The same value as [code]. */
    val status: Int? get() = code
}
