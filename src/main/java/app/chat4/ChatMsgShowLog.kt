/*
 * Logs a msg_show event that ties one message id and its sender id to the chat id, with every
 * value sent as given.
 */
package app.chat4

import Mk.G_2
import app.AppServices
import app.analytics.AnalyticsEvent

suspend fun G_2.chatMsgShowLog(chatId: String, msgId: String, msgSenderId: String) {
    AppServices.settingsStore.track(
        AnalyticsEvent(
            "msg_show",
            mapOf("chat_id" to chatId, "msg_id" to msgId, "msg_sender_id" to msgSenderId),
        ),
    )
}
