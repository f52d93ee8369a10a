// Stand-in for Stream's io.getstream.result.Result and Error (stream-result, part of
// stream-chat-android, not served here): the outcome of a chat client call.
package io.getstream.result

/** A call's outcome: [Success] with its value or [Failure] with an [Error]. */
sealed class Result<out A> {
    data class Success<out A>(val value: A) : Result<A>()
    data class Failure(val value: Error) : Result<Nothing>()

    /** The value, or an IllegalStateException carrying the error's message. */
    fun getOrThrow(): A = when (this) {
        is Success -> value
        is Failure -> throw IllegalStateException(value.message, (value as? Error.ThrowableError)?.cause)
    }
}

/** Why a call failed. */
sealed class Error {
    abstract val message: String

    data class GenericError(override val message: String) : Error()
    data class ThrowableError(override val message: String, val cause: Throwable) : Error()
    data class NetworkError(override val message: String, val serverErrorCode: Int, val statusCode: Int = -1, val cause: Throwable? = null) : Error()
}
