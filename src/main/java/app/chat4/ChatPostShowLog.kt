/*
 * Logs chat_post_show with the same fields and conversions as the post click event, so both report
 * matching info_source and info_posttime values.
 */
package app.chat4

import Mk.G_2
import app.AppServices
import app.analytics.AnalyticsEvent
import app.time.DateParser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

suspend fun G_2.chatPostShowLog(
    sourceType: String,
    chatId: String,
    cateId: String,
    infoId: String,
    infoLocation: String,
    postTime: String,
    picType: String,
    status: String,
) {
    // This gives the same mapping as INFO_SOURCE in the click event: "1" is scrape, "2" is post,
    // and anything else is empty.
    val infoSource = when (sourceType) {
        "1" -> "scrape"
        "2" -> "post"
        else -> ""
    }
    // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
    // callers.
    AppServices.settingsStore.track(
        AnalyticsEvent(
            "chat_post_show",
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
