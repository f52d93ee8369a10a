/*
 * Logs a chat_show event that names the chat, both participant ids and the listing, plus the
 * chat's mute, pin and block state.
 */
package app.chat4

import Mk.G_2
import app.AppServices
import app.analytics.AnalyticsEvent

suspend fun G_2.chatShowLog(
    chatId: String,
    chatSenderId: String,
    receiverId: String,
    infoId: String,
    muted: Boolean,
    pinned: Boolean,
    blocked: Boolean,
) {
    // Flags are sent as "1" or "0" strings; for example muted=true, pinned=false gives mute_status
    // 1 and pin_status 0.
    AppServices.settingsStore.track(
        AnalyticsEvent(
            "chat_show",
            mapOf(
                "chat_id" to chatId,
                "chat_sender_id" to chatSenderId,
                "receiver_id" to receiverId,
                "infoid" to infoId,
                "mute_status" to if (muted) "1" else "0",
                "pin_status" to if (pinned) "1" else "0",
                "block_status" to if (blocked) "1" else "0",
            ),
        ),
    )
}
