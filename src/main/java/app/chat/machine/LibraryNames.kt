package app.chat.machine

import io.getstream.chat.android.client.socket.ChatSocketStateService
import io.getstream.chat.android.client.socket.ChatSocketStateService.ConnectionType
import io.getstream.chat.android.client.socket.ChatSocketStateService.State

// Stream chat's socket states and events (the replacement's ChatSocketStateService) under the names
// app/dispatch9/LambdaDispatcher's kinds 7 and 8 use, and the transitions its table holds.

typealias ConnectionState = State
typealias DisconnectedState = State.Disconnected
typealias StateInitial = State.RestartConnection
typealias StateStarting = State.Connecting
typealias StateConnected = State.Connected
typealias StateLoading = State.Disconnected.Stopped
typealias StateIdle = State.Disconnected.NetworkDisconnected
typealias StateDone = State.Disconnected.WebSocketEventLost
typealias StateWaiting = State.Disconnected.DisconnectedByRequest
typealias StateCancelled = State.Disconnected.DisconnectedTemporarily
typealias StateFailed = State.Disconnected.DisconnectedPermanently

typealias EventStart = ChatSocketStateService.Event.Connect
typealias EventStop = ChatSocketStateService.Event.ConnectionEstablished
typealias EventError = ChatSocketStateService.Event.WebSocketEventLost
typealias EventTimeout = ChatSocketStateService.Event.NetworkNotAvailable
typealias EventRetry = ChatSocketStateService.Event.UnrecoverableError
typealias EventClose = ChatSocketStateService.Event.NetworkError
typealias EventReady = ChatSocketStateService.Event.RequiredDisconnection
typealias EventCancel = ChatSocketStateService.Event.Stop
typealias EventFailure = ChatSocketStateService.Event.Resume
typealias EventReset = ChatSocketStateService.Event.NetworkAvailable

/**
 * The socket machine's handler for [service] by [mode]: 0 is the default handler (an event the
 * state has no transition for is logged and the state stays), 1 keeps the service's current state.
 */
class EntryAction(val service: ChatSocketStateService, val mode: Int) : (Any?, Any?) -> Any? {
    override fun invoke(state: Any?, event: Any?): Any? = when (mode) {
        0 -> {
            service.logger.e { "Cannot handle event $event while being in inappropriate state $state" }
            state
        }
        else -> service.currentState
    }
}

/** One transition of the socket machine's table, chosen by [kind]: the state (state, event) lead to. */
class TransitionAction(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(state: Any?, event: Any?): Any? = when (kind) {
        0, 17 -> (event as EventStart).let { StateStarting(it.connectionConf, it.connectionType) }
        1, 2 -> StateConnected((event as EventStop).connectedEvent)
        3, 8, 18 -> StateIdle
        4, 12 -> StateDone
        5, 13, 19 -> StateFailed((event as EventRetry).error)
        6, 14, 20 -> StateCancelled((event as EventClose).error)
        7, 11, 15, 21 -> StateWaiting
        9, 16, 22 -> StateLoading
        // A permanently failed socket reconnects only when asked to (a first or forced connect).
        10 -> {
            val connect = event as EventStart
            when (connect.connectionType) {
                ConnectionType.INITIAL_CONNECTION, ConnectionType.FORCE_RECONNECTION -> StateStarting(connect.connectionConf, connect.connectionType)
                ConnectionType.AUTOMATIC_RECONNECTION -> state
            }
        }
        else -> state
    }
}

/** The service's error frame (the replacement's SocketErrorMessage), as the socket's error parsing reads it. */
typealias ErrorResponse = io.getstream.chat.android.client.socket.SocketErrorMessage

/** A frame read as an error (the replacement's StreamWebSocketEvent.Error). */
typealias ErrorResult = io.getstream.chat.android.client.socket.StreamWebSocketEvent.Error

/** The chat socket's factory (the replacement's SocketFactory): its OkHttp client opens the sockets. */
typealias ScreenViewModel = io.getstream.chat.android.client.socket.SocketFactory
