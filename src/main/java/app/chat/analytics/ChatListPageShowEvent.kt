package app.chat.analytics

import app.AppServices
import app.analytics.AnalyticsEvent
import app.util.singleMap

/**
 * 显示会话列表页
 */
fun AnalyticsTracker.ChatListPageShowEvent(
    chatShow: Int
) {
    // A chatShow of 0 maps to "2", and every other value, including negative ones, maps to "1".
    AppServices.settingsStore.track(
        AnalyticsEvent(
            "chat_list_page_show",
            ("chat_show" singleMap if(chatShow == 0) "2" else "1")
        )
    )
}
