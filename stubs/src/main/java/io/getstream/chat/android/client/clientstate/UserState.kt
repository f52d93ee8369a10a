// Stand-in for Stream Chat's io.getstream.chat.android.client.clientstate.UserState
// (stream-chat-android, not served here): whether the client has a user set.
package io.getstream.chat.android.client.clientstate

import io.getstream.chat.android.models.User

/** No user, a signed-in [UserSet] user or an [AnonymousUserSet] one. */
sealed class UserState {
    data object NotSet : UserState()
    data class UserSet(val user: User) : UserState()
    data class AnonymousUserSet(val anonymousUser: User) : UserState()
}
