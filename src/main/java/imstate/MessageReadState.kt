package imstate

import io.getstream.chat.android.models.Message

/** The chat message's deletion state, which WBMessage carries as isDeleted. */
object MessageReadState {
    /** True once the message has been deleted (it has a deletion time). */
    @JvmStatic
    fun isRead(message: Message): Boolean = message.deletedAt != null
}
