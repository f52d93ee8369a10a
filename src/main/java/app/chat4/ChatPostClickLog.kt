/*
 * Logs a chat_post_click event for a post in a chat. The ids, location, picture type and status
 * pass through unchanged, the numeric source code becomes a label, and the post time becomes a
 * formatted date.
 */
package app.chat4

import Mk.G_2
import app.AppServices
import app.analytics.AnalyticsEvent
import app.time.DateParser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Keys are exact strings, so values such as "01" or " 1" match nothing.
 */
private val INFO_SOURCE = mapOf(
    "1" to "scrape",
    "2" to "post",
)

suspend fun G_2.chatPostClickLog(
    sourceType: String,
    chatId: String,
    cateId: String,
    infoId: String,
    infoLocation: String,
    postTime: String,
    picType: String,
    status: String,
) {
    // Codes other than "1" or "2", such as "3" or an empty string, give an empty info_source.
    val infoSource = INFO_SOURCE[sourceType] ?: ""
    // Dates use the default locale and time zone. When parseMillis returns null, a fixed fallback
    // text is sent instead of a date.
    AppServices.settingsStore.track(
        AnalyticsEvent(
            "chat_post_click",
            mapOf(
                "chat_id" to chatId,
                "cateid" to cateId,
                "infoid" to infoId,
                "info_source" to infoSource,
                "info_location" to infoLocation,
                "info_posttime" to (DateParser.parseMillis(postTime)
                    ?.let { SimpleDateFormat("yyyy年-MM月-dd日", Locale.getDefault()).format(Date(it)) }
                    ?: "时间格式错误"),
                "pic_type" to picType,
                "status" to status,
            ),
        ),
    )
}
