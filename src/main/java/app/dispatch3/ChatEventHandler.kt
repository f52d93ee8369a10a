package app.dispatch3

import app.chat.session.ChatSessionManager
import app.chat.session.dispatchChatEvent
import events.ChatEvent
import kotlinx.coroutines.launch

/** Kind 21 (the only kind called): a chat event goes to the session manager's dispatch, on the manager's scope. */
class ChatEventHandler(private val owner: ChatSessionManager, private val kind: Int) {
    fun handle(event: ChatEvent) {
        owner.scope.launch { dispatchChatEvent(owner, event) }
    }
}
