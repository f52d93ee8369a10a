/*
 * Records chat_phone_click with the chat id and the listing id under the key infoid.
 */
package app.chat4

import Mk.G_2
import app.AppServices
import app.analytics.AnalyticsEvent

suspend fun G_2.chatPhoneClickLog(chatId: String, infoId: String) {
    AppServices.settingsStore.track(
        AnalyticsEvent("chat_phone_click", mapOf("chat_id" to chatId, "infoid" to infoId)),
    )
}
