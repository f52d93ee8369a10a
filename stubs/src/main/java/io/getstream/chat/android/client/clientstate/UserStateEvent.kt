// Stand-in for the events of Stream Chat's user state machine (stream-chat-android internals, not
// served here; renamed Hh.* in the tree): what moves a UserState to the next one.
package io.getstream.chat.android.client.clientstate

import io.getstream.chat.android.models.User

/** Sets [ConnectUser] or [ConnectAnonymous] user, [UserUpdated] with new data, or [UnsetUser]. */
sealed class UserStateEvent {
    data class ConnectUser(val user: User) : UserStateEvent()
    data class ConnectAnonymous(val user: User) : UserStateEvent()
    data class UserUpdated(val user: User) : UserStateEvent()
    data object UnsetUser : UserStateEvent()
}
