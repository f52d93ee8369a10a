/*
 * Logs a chat_list_show exposure event for one conversation row, with the same six fields as
 * chat_list_click.
 */
package app.chat.analytics

import app.AppServices
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker

/**
 * 显示会话列表
 */
suspend fun AnalyticsTracker.ChatListShowEvent(
    talkId: String,
    postId: String,
    unreadNumber: String,
    pinStatus: Boolean,
    muteStatus: Boolean,
    blockStatus: Boolean
) {
    // Booleans become "1" or "0". unread_num is forwarded as the caller's string, with no numeric
    // check.
    AppServices.settingsStore.track(
        AnalyticsEvent(
            "chat_list_show", mapOf(
                ("chatid" to talkId),
                ("postid" to postId),
                ("pin_status" to if(pinStatus) "1" else "0"),
                ("mute_status" to if(muteStatus) "1" else "0"),
                ("unread_num" to unreadNumber),
                ("block_status" to if(blockStatus) "1" else "0")
            )
        )
    )
}
