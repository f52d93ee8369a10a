package app.userstate

import io.getstream.chat.android.client.clientstate.UserState
import io.getstream.chat.android.client.clientstate.UserStateEvent

// Stream chat's user-state machine (its stand-in in stubs/) under the names hub app/dispatch5/MultiLambda kind 12 uses.

typealias UserStateMachineBuilder = io.getstream.chat.android.core.internal.fsm.FSMBuilder<UserState, UserStateEvent>
typealias ConnectUserEvent = UserStateEvent.ConnectUser
typealias ConnectAnonymousEvent = UserStateEvent.ConnectAnonymous
typealias UpdateUserEvent = UserStateEvent.UserUpdated
typealias UnsetUserEvent = UserStateEvent.UnsetUser

/** The machine's handlers that need its owner: kind 0 keeps the state for an event it has no transition for, kind 1 (unset while none is set) stays NotSet. */
class UserStateHandler(private val owner: app.chatclient.ChatClientState, private val kind: Int) : (UserState, UserStateEvent) -> Any? {
    override fun invoke(state: UserState, event: UserStateEvent): Any? = if (kind == 0) state else UserState.NotSet
}
