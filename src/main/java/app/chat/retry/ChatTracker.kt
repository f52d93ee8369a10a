package app.chat.retry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.chat4.chatMsgShowLog

/** The chat page's trackers (app/chat4) as the chat view model reports through them, launched in [scope]. */
class ChatTracker(val scope: CoroutineScope) {
    fun reportUnsentTipShow(chatId: String, tipsTime: String, tipsType: String) {
        scope.launch(block = app.chat4.TipsShowTracker(chatId, tipsTime, tipsType))
    }

    /** msg_show: the message [msgId] from [senderId] came into the talk [chatId] on the page. */
    fun logMsgShow(chatId: String, msgId: String, senderId: String) {
        scope.launch { chatMsgShowLog(chatId, msgId, senderId) }
    }
}
