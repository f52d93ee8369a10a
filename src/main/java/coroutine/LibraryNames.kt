@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package coroutine

// kotlinx.coroutines library API under the names the app's files use.

object ExceptionHandling {
    /** handleCoroutineException(context, exception). */
    @JvmStatic
    fun handle(context: kotlin.coroutines.CoroutineContext, exception: Throwable) =
        kotlinx.coroutines.handleCoroutineException(context, exception)
}
