/*
 * Tracks chat_send_click with the chat id and the raw message text, unmodified, as msg_content.
 */
package app.chat4

import Mk.G_2
import app.AppServices
import app.analytics.AnalyticsEvent

suspend fun G_2.chatSendClickLog(chatId: String, msgContent: String) {
    AppServices.settingsStore.track(
        AnalyticsEvent(
            "chat_send_click",
            mapOf("chat_id" to chatId, "msg_content" to msgContent),
        ),
    )
}
