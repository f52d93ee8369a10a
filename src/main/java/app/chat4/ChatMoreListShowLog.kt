/*
 * Tracks a chat_more_list_show event whose list_show value packs three chat flags into one
 * comma-joined string.
 */
package app.chat4

import Mk.G_2
import app.AppServices
import app.analytics.AnalyticsEvent

suspend fun G_2.chatMoreListShowLog(
    chatId: String,
    muted: Boolean,
    pinned: Boolean,
    blocked: Boolean,
) {
    // The order is always mute, pin, block; for example muted=true, pinned=false, blocked=false
    // gives mute,unpin,unblock.
    AppServices.settingsStore.track(
        AnalyticsEvent(
            "chat_more_list_show",
            mapOf(
                "chat_id" to chatId,
                "list_show" to "${if (muted) "mute" else "unmute"},${if (pinned) "pin" else "unpin"},${if (blocked) "block" else "unblock"}",
            ),
        ),
    )
}
