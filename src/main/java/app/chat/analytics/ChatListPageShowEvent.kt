/*
 * Reports the conversation list page being shown as a chat_list_page_show event.
 */
package app.chat.analytics

import app.AppServices
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker

/**
 * 显示会话列表页
 */
suspend fun AnalyticsTracker.ChatListPageShowEvent(
    chatShow: Int
) {
    // A chatShow of 0 maps to "2", and any other value, such as 3, maps to "1".
    AppServices.settingsStore.track(
        AnalyticsEvent(
            "chat_list_page_show",
            mapOf("chat_show" to if(chatShow == 0) "2" else "1")
        )
    )
}
