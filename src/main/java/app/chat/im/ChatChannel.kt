package app.chat.im

import app.AppServices
import app.chat.session.ChatParams
import app.chat.session.ChatSessionManager
import com.dortefen.service.api.im.WBMessage
import config.AppConfig
import io.getstream.chat.android.client.ChatClient
import messaging.MessagingChannelKey

/**
 * One open chat session, the holder the first commit's chat page names (ChatInfoRepository, ChatEventCollector,
 * ResendMessageLambda, LoadLastReadTalk) and defines nowhere: the talk [talkInfo] over the chat client's channel
 * "messaging:<talkId>", run by the first commit's [ChatSessionManager]; its members hand on to it under the names those files call.
 */
class ChatChannel(val talkInfo: ChatParams, sessionCreated: Boolean) {
    val manager = ChatSessionManager(
        sessionCreated,
        (AppServices.connection.holder.value as ImManager).errorCache.value,
        MessagingChannelKey(talkInfo.talkId, AppConfig(ChatClient.instance())),
        talkInfo,
    )

    /** The session as it sends (creating the channel first): text, image, video, the failed-message cache. */
    val sender get() = manager

    /** The talk as the chat service holds it now (flags, last read message); a failure when the channel does not exist yet. */
    suspend fun load() = manager.getCurrentTalk()

    /** The page of at most [limit] messages sent before [before] (the newest when null). */
    suspend fun sendMessage(limit: Int, before: WBMessage?): Result<List<WBMessage>> = manager.getHistoryMessagesBefore(limit, before)

    companion object {
        /** Chat channels of talks between two users have this type. */
        const val TYPE = "messaging"

        /** Opens the session of the talk [params] names; its channel exists when the chat service has it. */
        suspend fun open(params: ChatParams): ChatChannel =
            ChatChannel(params, ChatClient.instance().queryChannel(TYPE, params.talkId, 0).await() is io.getstream.result.Result.Success)
    }
}
