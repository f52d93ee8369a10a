package app.chat.im

import app.AppServices
import app.chat.session.ChatParams
import app.util6.CommonHelpers
import com.dortefen.service.api.im.WBMessage
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * One open chat session: the talk [talkInfo] over the chat client's channel "messaging:<talkId>".
 * The channel is created on the chat service, with the current user and the other party as members
 * and the post as its data, when the first message is sent.
 */
class ChatChannel(val talkInfo: ChatParams) {
    /** The session's own coroutines; the chat page cancels it when it is cleared. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * The page of at most [limit] messages sent before [before] (the newest when null), newest
     * first. A talk whose channel does not exist yet has no history.
     */
    suspend fun sendMessage(limit: Int, before: WBMessage?): Result<List<WBMessage>> {
        val client = ChatClient.instance()
        return runCatching {
            val channel = client.queryChannel(TYPE, talkInfo.talkId, limit, before?.msgId?.ifEmpty { null }).await()
            if (channel is io.getstream.result.Result.Failure) return Result.success(emptyList())
            channel.getOrThrow().messages.reversed().map { CommonHelpers.toWBMessage(it)!! }
        }
    }

    /** Sends [text] to the other party, creating the channel on the service first when needed. */
    suspend fun sendText(text: String): Result<WBMessage> {
        val client = ChatClient.instance()
        return runCatching {
            val me = client.getCurrentUser() ?: throw IllegalStateException("No chat user is connected")
            val extraData = mapOf<String, Any>("postName" to talkInfo.postName, "postId" to talkInfo.postId)
            client.createChannel(TYPE, talkInfo.talkId, listOf(me.id, talkInfo.otherId), extraData).await().getOrThrow()
            client.sendMessage(TYPE, talkInfo.talkId, Message(text = text)).await().getOrThrow().let { CommonHelpers.toWBMessage(it)!! }
        }.onFailure {
            AppServices.cityNavigator.log("IntlIM", "[Exception][sendText]发送消息失败", it, null)
        }
    }

    companion object {
        /** Chat channels of talks between two users have this type. */
        const val TYPE = "messaging"

        /** Opens the session of the talk [params] names. */
        fun open(params: ChatParams): ChatChannel = ChatChannel(params)
    }
}
