// Stand-in for Stream Chat's socket state service (io.getstream.chat.android.client.socket,
// stream-chat-android, not served here): the chat socket's states and events, and the state
// machine that moves between them. Its transition table is the app's own table lambda, given at
// construction (in Stream it sits inside this class).
package io.getstream.chat.android.client.socket

import app.im.status.ConnectedEvent
import io.getstream.chat.android.core.internal.fsm.FSMBuilder
import io.getstream.chat.android.core.internal.fsm.FiniteStateMachine
import io.getstream.chat.android.models.User
import io.getstream.log.StreamLog
import io.getstream.log.TaggedLogger
import io.getstream.result.Error

class ChatSocketStateService(
    initialState: State = State.Disconnected.Stopped,
    table: (service: ChatSocketStateService, initialState: State) -> (FSMBuilder<State, Event>) -> Any?,
) {
    val logger = TaggedLogger("Chat:SocketState", StreamLog.internalLogger, StreamLog.validator)

    private val stateMachine: FiniteStateMachine<State, Event> by lazy {
        val fill = table(this, initialState)
        FiniteStateMachine<State, Event> { fill(this) }
    }

    /** The socket's current state. */
    val currentState: State get() = stateMachine.state

    /** Moves the socket's state on by [event]. */
    fun sendEvent(event: Event) = stateMachine.sendEvent(event)

    /** The user and kind of a connect. */
    data class ConnectionConf(val user: User, val isReconnection: Boolean)

    enum class ConnectionType { INITIAL_CONNECTION, AUTOMATIC_RECONNECTION, FORCE_RECONNECTION }

    enum class RestartReason { LIFECYCLE_RESUME, NETWORK_AVAILABLE }

    sealed class Event {
        // The app's transitions (app/viewmodel2/EventMapper) read an event's fields as error, kind and value.
        data class Connect(val connectionConf: ConnectionConf, val connectionType: ConnectionType) : Event() {
            val error get() = connectionConf
            val kind get() = connectionType
        }
        data class ConnectionEstablished(val connectedEvent: ConnectedEvent) : Event() {
            val value get() = connectedEvent
        }
        object WebSocketEventLost : Event() { override fun toString() = "WebSocketEventLost" }
        object NetworkNotAvailable : Event() { override fun toString() = "NetworkNotAvailable" }
        object NetworkAvailable : Event() { override fun toString() = "NetworkAvailable" }
        data class UnrecoverableError(val error: Error.NetworkError) : Event() {
            val value get() = error
        }
        data class NetworkError(val error: Error.NetworkError) : Event() {
            val value get() = error
        }
        object RequiredDisconnection : Event() { override fun toString() = "RequiredDisconnection" }
        object Stop : Event() { override fun toString() = "Stop" }
        object Resume : Event() { override fun toString() = "Resume" }
    }

    sealed class State {
        data class RestartConnection(val reason: RestartReason) : State()
        data class Connecting(val connectionConf: ConnectionConf, val connectionType: ConnectionType) : State()
        data class Connected(val event: ConnectedEvent) : State()

        sealed class Disconnected : State() {
            object Stopped : Disconnected() { override fun toString() = "Disconnected.Stopped" }
            object NetworkDisconnected : Disconnected() { override fun toString() = "Disconnected.Network" }
            object WebSocketEventLost : Disconnected() { override fun toString() = "Disconnected.InactiveWS" }
            object DisconnectedByRequest : Disconnected() { override fun toString() = "Disconnected.ByRequest" }
            data class DisconnectedTemporarily(val error: Error.NetworkError) : Disconnected()
            data class DisconnectedPermanently(val error: Error.NetworkError) : Disconnected()
        }
    }
}
