package app.chat.retry

import app.AppServices
import app.connection.ImEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

/** The chat page's flow collector under the name ConnectionWatcherLambda uses. */
typealias ChatFlowCollector = ChatEventCollector

/** The talk's other member was unblocked (ChatEventCollector case 1). */
object UnblockedEvent

/** The chat view model's events for the page's UI; sent without waiting for a receiver. */
class ChatUiEvents {
    val channel = Channel<Any>(Channel.UNLIMITED)
}

/** The IM connection's state changes ([ImEvent.ON_CONNECT_STATE_CHANGED]) while collected. */
class ChatConnectionEvents {
    val events = callbackFlow<Map<String, Any?>> {
        val listener: suspend (Map<String, Any?>) -> Unit = { send(it) }
        AppServices.connection.register(ImEvent.ON_CONNECT_STATE_CHANGED, listener)
        awaitClose { AppServices.connection.unregister(ImEvent.ON_CONNECT_STATE_CHANGED, listener) }
    }
}

/** Sent on the view model's event holder once a message is being sent (SessionCollectLambda). */
object ChatUiEvent

/** The event holder's flow, and its emit, as SessionCollectLambda reads them. */
val kotlinx.coroutines.flow.MutableSharedFlow<Any>.X get() = this
suspend fun kotlinx.coroutines.flow.MutableSharedFlow<Any>.k(value: Any) = emit(value)

/** SessionCollectLambda as app/runtime/TypedHolder kind 13 builds it (its continuation is unused). */
fun SessionCollectLambda(viewModel: ChatViewModel, completion: Any?) = SessionCollectLambda(viewModel)
