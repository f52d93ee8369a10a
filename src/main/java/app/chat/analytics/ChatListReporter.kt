/*
 * Lets UI code fire chat-list analytics without suspending. Each method launches a coroutine on
 * the supplied scope, and that coroutine sends one event through AppServices.settingsStore. As the
 * method docs state, closePage emits chat_list_click and guideShow emits chat_list_left_slide.
 */
package app.chat.analytics

import app.AppServices
import app.analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 消息列表分析的上报接口
 */
class ChatListReporter(val scope: CoroutineScope) {
    /**
     * 点击更多按钮
     */
    fun reportMoreClick(
        talkId: String,
        postId: String,
        muteStatus: Boolean,
        unreadNumber: String,
        moreClick: String?
    ) {
        // This is fire-and-forget: the call returns before the event is tracked, and whether it is
        // sent depends on the scope's lifetime and error handling.
        scope.launch {
            // moreClick may be null, so the more_click entry can hold a null value.
            AppServices.settingsStore.track(
                AnalyticsEvent(
                    "chat_list_more_click",
                    mapOf(
                        ("chatid" to talkId),
                        ("postid" to postId),
                        ("mute_status" to if (muteStatus) "1" else "0"),
                        ("unread_num" to unreadNumber),
                        ("more_click" to moreClick)
                    )
                )
            )
        }
    }

    /** 会话曝光 (chat_list_show). */
    fun showPage(talkId: String, postId: String, unreadNumber: String, isPinned: Boolean, isMuted: Boolean, isBanned: Boolean) {
        scope.launch { AppServices.settingsStore.ChatListShowEvent(talkId, postId, unreadNumber, isPinned, isMuted, isBanned) }
    }

    /** 会话点击 (chat_list_click), as the list is left for the chat page. */
    fun closePage(talkId: String, postId: String, unreadNumber: String, isPinned: Boolean, isMuted: Boolean, isBanned: Boolean) {
        scope.launch { AppServices.settingsStore.ChatListClickEvent(talkId, postId, unreadNumber, isPinned, isMuted, isBanned) }
    }

    /** 会话左划 (chat_list_left_slide). */
    fun guideShow(talkId: String, postId: String, unreadNumber: String, isMuted: Boolean, isBanned: Boolean, isPinned: Boolean) {
        // Arguments are forwarded in ChatListSlideEvent's order of mute, block, then pin, unlike
        // showPage and closePage.
        scope.launch { AppServices.settingsStore.ChatListSlideEvent(talkId, postId, unreadNumber, isMuted, isBanned, isPinned) }
    }
}
