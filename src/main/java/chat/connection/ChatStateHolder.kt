package chat.connection

import app.connection.ConnectionSnapshot
import app.connection.ImEvent
import app.events2.EventEmitter
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The IM connection status. Each update is dispatched to the actions registered for
 * [ImEvent.ON_CONNECT_STATE_CHANGED], with the status name under "state".
 */
class ChatStateHolder : EventEmitter() {
    var status: ConnectionSnapshot = ConnectionSnapshot.DISCONNECTED
        private set

    /** The current status's name, for logs and observers that take text. */
    val text = MutableStateFlow<String?>(status.name)

    fun updateStatus(status: ConnectionSnapshot) {
        this.status = status
        text.value = status.name
        dispatch(ImEvent.ON_CONNECT_STATE_CHANGED, mapOf("state" to status.name))
    }

    /** [updateStatus] under the name the connection callbacks use. */
    fun update(status: ConnectionSnapshot) = updateStatus(status)
}
