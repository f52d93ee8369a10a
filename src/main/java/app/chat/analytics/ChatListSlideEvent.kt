/*
 * Records a chat_list_left_slide event when a conversation row is swiped left, and lists in
 * more_show the actions offered for that row.
 */
package app.chat.analytics

import app.AppServices
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker

/**
 * 显示会话左划
 */
suspend fun AnalyticsTracker.ChatListSlideEvent(
    talkId: String,
    creatorId: String,
    unreadNumber: String,
    muteStatus: Boolean,
    blockStatus: Boolean,
    pinStatus: Boolean
) {
    // more_show joins the mute and pin states with a fixed delete entry, so muted and unpinned
    // gives "mute,unpin,delete". The postid field is filled from creatorId.
    AppServices.settingsStore.track(
        AnalyticsEvent(
            "chat_list_left_slide", mapOf(
                ("chatid" to talkId),
                ("postid" to creatorId),
                ("mute_status" to if(muteStatus) "1" else "0"),
                ("unread_num" to unreadNumber),
                ("block_status" to if(blockStatus) "1" else "0"),
                ("more_show" to
                        (if(muteStatus) "mute" else "unmute") + "," +
                        (if(pinStatus) "pin" else "unpin") + "," +
                        "delete" )
            )
        )
    )
}
