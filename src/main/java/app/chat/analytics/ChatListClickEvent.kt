/*
 * Sends one chat_list_click analytics event for a tapped conversation, and suspends until the
 * settings store's track call returns.
 */
package app.chat.analytics

import app.AppServices
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker

/**
 * 消息点击
 */
suspend fun AnalyticsTracker.ChatListClickEvent(
    talkId: String,
    postId: String,
    unreadNumber: String,
    pinStatus: Boolean,
    muteStatus: Boolean,
    blockStatus: Boolean
) {
    // Flags become "1" or "0". For example, pinned, unmuted and unblocked gives pin_status "1",
    // mute_status "0" and block_status "0".
    AppServices.settingsStore.track(
        AnalyticsEvent(
            "chat_list_click", mapOf(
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
