package app.chat.retry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The chat page's trackers (app/chat4) as the chat view model reports through them, launched in [scope]. */
class ChatTracker(val scope: CoroutineScope) {
    fun reportUnsentTipShow(chatId: String, tipsTime: String, tipsType: String) {
        scope.launch(block = app.chat4.TipsShowTracker(chatId, tipsTime, tipsType))
    }
}
