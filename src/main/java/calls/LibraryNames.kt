package calls

import io.getstream.result.Result
import io.getstream.result.call.Call
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/** Stream's MapCall under the name ActionDispatcher uses: [call]'s result passed through [mapper]. */
fun <T, R> mapCall(call: Call<T>, mapper: (T) -> R): Call<R> = Call {
    when (val result = call.await()) {
        is Result.Success -> Result.Success(mapper(result.value))
        is Result.Failure -> result
    }
}

/** Stream's RetryPolicy: whether a call that failed with [error] on its [attempt]th try runs again. */
fun interface RetryPolicy {
    fun shouldRetry(attempt: Int, error: io.getstream.result.Error): Boolean
}

/** Stream's CallRetryService: retries under [policy]. */
class RetryService(val policy: RetryPolicy)

/** Stream's RetryCall: [call] run again while the [service]'s policy allows. */
class RetryingCall<T>(private val call: Call<T>, val scope: kotlinx.coroutines.CoroutineScope, private val service: RetryService) : Call<T> {
    override suspend fun await(): Result<T> {
        var attempt = 1
        while (true) {
            val result = call.await()
            if (result !is Result.Failure || !service.policy.shouldRetry(attempt++, result.value)) return result
        }
    }
}

/** Stream's doOnStart: [block] runs in [scope] as the call starts. */
fun <T> Call<T>.doOnStart(scope: kotlinx.coroutines.CoroutineScope, block: suspend () -> Unit): Call<T> = Call {
    scope.launch { block() }
    await()
}

/** Stream's doOnResult: [block] gets the call's result in [scope] before the caller does. */
fun <T> Call<T>.doOnResult(scope: kotlinx.coroutines.CoroutineScope, block: suspend (Result<T>) -> Unit): Call<T> = Call {
    val result = await()
    scope.launch { block(result) }.join()
    result
}

/** Stream's share: calls with the same [identifier] running at once in [scope] share one request. */
fun <T> Call<T>.share(scope: kotlinx.coroutines.CoroutineScope, identifier: () -> Int): Call<T> {
    val key = identifier()
    return Call {
        @Suppress("UNCHECKED_CAST")
        val running = shared.getOrPut(key) { scope.async { await() } } as kotlinx.coroutines.Deferred<Result<T>>
        try { running.await() } finally { shared.remove(key, running) }
    }
}

private val shared = java.util.concurrent.ConcurrentHashMap<Int, kotlinx.coroutines.Deferred<*>>()
