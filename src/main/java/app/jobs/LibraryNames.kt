package app.jobs
// WorkManager (androidx.work) library API under the names the app's files use.

typealias FailureResult = androidx.work.ListenableWorker.Result.Failure
typealias RetryResult = androidx.work.ListenableWorker.Result.Retry
typealias WorkData = androidx.work.Data

/** The suspend block that reads [source]'s value (TaskLambda kind 5 launches it). */
fun i_2(source: oj.d_2, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Any? = { source.a() }

/**
 * Ktor's OkHttp engine (io.ktor:ktor-client-okhttp) under the name LogCallback kind 8 uses: [shared] is the
 * engine factory `OkHttp`; the constructor builds the engine from [slot] (the engine settings as [LambdaSlot]
 * holds them: [LambdaSlot.function] the OkHttpClient.Builder setup, [LambdaSlot.arity] the client cache size).
 */
@Suppress("UNCHECKED_CAST")
class ServiceHost(val slot: LambdaSlot) : io.ktor.client.engine.HttpClientEngine by io.ktor.client.engine.okhttp.OkHttp.create({
    clientCacheSize = slot.arity
    slot.function?.let { setup -> config { (setup as (okhttp3.OkHttpClient.Builder) -> Unit)(this) } }
}) {
    companion object {
        @JvmField val shared = io.ktor.client.engine.okhttp.OkHttp
    }
}
