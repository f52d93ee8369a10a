package app.login

// The email login stage's view model under the name the hub's kind 16 imports.

typealias LoginViewModel = login.LoginViewModel

// Library and app members LogCallback's kinds call, under the names it uses.

/** Ktor `HttpClient.coroutineContext` (kind 8). */
val io.ktor.client.HttpClient.context: kotlin.coroutines.CoroutineContext get() = coroutineContext

/** `Job.invokeOnCompletion(handler)` (kind 8). */
fun kotlinx.coroutines.Job.onCompletion(handler: (Throwable?) -> Unit) = invokeOnCompletion(handler)

/** A `suspend (subject, context) -> Any` interceptor added to a Ktor pipeline (kind 8's app.upload2.SuspendBranchAction). */
fun <S : Any, C : Any> io.ktor.util.pipeline.Pipeline<S, C>.intercept(phase: io.ktor.util.pipeline.PipelinePhase, block: suspend (Any?, Any?) -> Any) =
    intercept(phase) { block(this, it) }

/** `Moshi.Builder.add(type, adapter)`, `add(factory)`, `add(adapter object)` (kinds 22 and 27). */
fun <T> com.squareup.moshi.Moshi.Builder.registerType(type: java.lang.reflect.Type, adapter: com.squareup.moshi.JsonAdapter<T>) = add(type, adapter)
fun com.squareup.moshi.Moshi.Builder.addFactory(factory: com.squareup.moshi.JsonAdapter.Factory) = add(factory)
fun com.squareup.moshi.Moshi.Builder.addAdapter(adapter: Any) = add(adapter)

/** The data object's generated serializer (kind 18). */
fun com.ok.intl.feature.main.screen.home.data.HomeDynamicNetworkContentItem.Unknown.createSerializer() = serializer()

/** The activity's pending locale listener, which kind 28 prints (localehooks.LocaleHooks). */
val app.chat.ui.ComposeUtils.defaultDispatcher get() = localehooks.LocaleHooks.listener

/** The login service under the name hub app/dispatch5/MultiLambda kind 14 imports. */
typealias LoginManager = WBLoginManager
