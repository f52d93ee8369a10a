// Stand-in for Stream Chat's io.getstream.chat.android.client.setup.state.ClientState
// (stream-chat-android, not served here): the observable state of the chat client.
package io.getstream.chat.android.client.setup.state

import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.User
import kotlinx.coroutines.flow.StateFlow

/** The client's connection state and its connected user. */
interface ClientState {
    val connectionState: StateFlow<ConnectionState>
    val user: StateFlow<User?>
}
