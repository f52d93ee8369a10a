package app.client

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Kotlin standard library API (kotlin.coroutines) under the renamed names the app's files use.

/** `Continuation.resume` and `resumeWithException` as the chat call bridges call them. */
object ClientHelper {
    @JvmStatic
    fun <T> resumeSuccess(continuation: Continuation<T>, value: T) = continuation.resume(value)

    @JvmStatic
    fun resumeFailure(continuation: Continuation<*>, exception: Throwable) = continuation.resumeWithException(exception)
}
