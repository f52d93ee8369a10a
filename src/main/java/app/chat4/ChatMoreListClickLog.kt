/*
 * Sends a chat_more_list_click event with the chat id and the caller's listClick text, passed
 * through unchanged.
 */
package app.chat4

import Mk.G_2
import app.AppServices
import app.analytics.AnalyticsEvent

suspend fun G_2.chatMoreListClickLog(chatId: String, listClick: String) {
    AppServices.settingsStore.track(
        AnalyticsEvent(
            "chat_more_list_click",
            mapOf("chat_id" to chatId, "list_click" to listClick),
        ),
    )
}
