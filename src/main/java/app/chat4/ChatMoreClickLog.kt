/*
 * Records a chat_more_click analytics event that carries only the chat id, built through
 * MapUtils.singleMap.
 */
package app.chat4

import Mk.G_2
import app.AppServices
import app.analytics.AnalyticsEvent
import app.utils.MapUtils

suspend fun G_2.chatMoreClickLog(chatId: String) {
    AppServices.settingsStore.track(
        AnalyticsEvent("chat_more_click", MapUtils.singleMap("chat_id" to chatId)),
    )
}
