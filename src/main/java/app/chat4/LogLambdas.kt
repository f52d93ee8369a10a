package app.chat4

import Mk.G_2
import kotlin.coroutines.Continuation

// The chat trackers as the blocks that launch them (the last, continuation argument is null there).

class ChatPostShowLog(
    private val sourceType: String, private val chatId: String, private val cateId: String, private val infoId: String,
    private val infoLocation: String, private val postTime: String, private val picType: String, private val status: String,
    completion: Continuation<*>?,
) : suspend (G_2) -> Unit {
    override suspend fun invoke(scope: G_2) =
        scope.chatPostShowLog(sourceType, chatId, cateId, infoId, infoLocation, postTime, picType, status)
}

class ChatPhoneShowLog(private val chatId: String, private val infoId: String, completion: Continuation<*>?) : suspend (G_2) -> Unit {
    override suspend fun invoke(scope: G_2) = scope.chatPhoneShowLog(chatId, infoId)
}

/** chat_show as the chat view model's reportTalk launches it (the first commit imports it as talk.OpenTalkTask). */
class ChatShowLog(
    private val chatId: String, private val chatSenderId: String, private val receiverId: String, private val infoId: String,
    private val muted: Boolean, private val pinned: Boolean, private val blocked: Boolean, completion: Continuation<*>?,
) : suspend (G_2) -> Unit {
    override suspend fun invoke(scope: G_2) = scope.chatShowLog(chatId, chatSenderId, receiverId, infoId, muted, pinned, blocked)
}
