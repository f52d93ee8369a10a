/*
 * Singleton MessageHandler that accepts every callback and does nothing: findUser returns null and
 * listUsers returns an empty list. ChatStubHandler.getSorter hands it out for any ChannelType.
 */
package app.chat.stub

import app.chat.repository.MessageHandler
import io.getstream.chat.android.models.Message
import java.util.Date

object NoOpMessageHandler : MessageHandler {
    override suspend fun onStart() = Unit
    override suspend fun onTyping( cid: String) =Unit
    override suspend fun findUser( userId: String): String? =null
    override suspend fun listUsers( cid: String): List<String> =emptyList()
    override suspend fun onConnect() = Unit
    override suspend fun onReaction( messageId: String, date: Date) =Unit
    override suspend fun onMessageSent( message: Message) =Unit
    override suspend fun onBatch( updates: List<String>) =Unit
}
