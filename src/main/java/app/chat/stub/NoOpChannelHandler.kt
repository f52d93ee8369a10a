/*
 * Singleton ChannelHandler that ignores every call and never reads its arguments. Its suspend
 * functions return Unit, an empty list from listMessages, or null from findMessage.
 * ChatStubHandler.getChannelHandler returns it for any type and dispatch function.
 */
package app.chat.stub

import app.chat.repository.ChannelHandler
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import java.util.Date

object NoOpChannelHandler : ChannelHandler {
    override suspend fun onStart() = Unit
    override suspend fun onMessage( cid: String,  message: Message) = Unit
    override suspend fun listMessages( events: List<String>): List<String> =emptyList()
    override suspend fun markRead( id: String,  messageId: Boolean,  date: Date) = Unit
    override suspend fun deleteMessage( messageId: String) =Unit
    override suspend fun findMessage( messageId: String) : String? =null
    override suspend fun setPinned( id: String,  messageId: Boolean) =Unit
    override suspend fun updateAll( users: Collection<String>) = Unit
    override suspend fun onChannelUpdate( channel: Channel) =Unit
}
