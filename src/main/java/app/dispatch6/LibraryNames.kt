/*
 * Gives the androidx.core notification action builder a local name, and maps user-state events to
 * the chat client's next user state. The constructor's kind decides how an update event is read.
 * Kind 18 reads it as an anonymous user, and every other kind reads it as a signed-in one.
 */
package app.dispatch6
// Library API (androidx.core) under the names the app's files use.

typealias NotificationActionBuilder = androidx.core.app.NotificationCompat.Action.Builder

/** The user-state machine's transitions (hub app/dispatch5/MultiLambda kind 12): the state an event moves to. */
class StateLambda(private val kind: Int) :
    (io.getstream.chat.android.client.clientstate.UserState, io.getstream.chat.android.client.clientstate.UserStateEvent) -> Any? {
    /**
     * The next state comes from the event alone, and the current state is not read. Kind 12 turns
     * UserUpdated into UserSet, while kind 18 turns it into AnonymousUserSet. Any event type not
     * listed falls back to NotSet.
     */
    override fun invoke(state: io.getstream.chat.android.client.clientstate.UserState, event: io.getstream.chat.android.client.clientstate.UserStateEvent): Any? =
        when (event) {
            is io.getstream.chat.android.client.clientstate.UserStateEvent.ConnectUser -> io.getstream.chat.android.client.clientstate.UserState.UserSet(event.user)
            is io.getstream.chat.android.client.clientstate.UserStateEvent.ConnectAnonymous -> io.getstream.chat.android.client.clientstate.UserState.AnonymousUserSet(event.user)
            is io.getstream.chat.android.client.clientstate.UserStateEvent.UserUpdated ->
                if (kind == 18) io.getstream.chat.android.client.clientstate.UserState.AnonymousUserSet(event.user)
                else io.getstream.chat.android.client.clientstate.UserState.UserSet(event.user)
            else -> io.getstream.chat.android.client.clientstate.UserState.NotSet
        }
}
