package app.token

import app.AppServices
import com.ok.intl.im.core.token.TokenRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * The token fetch as the body of the flow that chat/connection/ChatSyncLambda builds: the one value
 * of [TokenRepository.fetchToken] (the lowered lambda's arity and completion are unused).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun FetchTokenLambda(arity: Int, completion: Any?): Function2<FlowCollector<Any?>, Continuation<Unit>, Any?> {
    val fetch: suspend FlowCollector<Any?>.() -> Unit = { emitAll(TokenRepository.fetchToken()) }
    return fetch as Function2<FlowCollector<Any?>, Continuation<Unit>, Any?>
}

/** The catch of ChatSyncLambda's token flow: a fetch that threw is logged and made once more. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun RetryTokenLambda(arity: Int, completion: Any?, kind: Int): Function3<*, *, *, *> {
    val retry: suspend FlowCollector<Any?>.(Throwable) -> Unit = { cause ->
        AppServices.cityNavigator.log("IntlIM", "[Exception][fetchToken]重试", cause, null)
        emitAll(TokenRepository.fetchToken())
    }
    return retry as Function3<*, *, *, *>
}
