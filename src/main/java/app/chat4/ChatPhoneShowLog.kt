/*
 * Records chat_phone_show with the same two fields, chat_id and infoid, as the phone click event.
 */
package app.chat4

import Mk.G_2
import app.AppServices
import app.analytics.AnalyticsEvent

suspend fun G_2.chatPhoneShowLog(chatId: String, infoId: String) {
    AppServices.settingsStore.track(
        AnalyticsEvent("chat_phone_show", mapOf("chat_id" to chatId, "infoid" to infoId)),
    )
}
