/*
 * Tracks the msg_popup_resend_click event, with a single chat_id field, through
 * AppServices.settingsStore.
 */
package app.chat4

import Mk.G_2
import app.AppServices
import app.analytics.AnalyticsEvent
import app.utils.MapUtils

suspend fun G_2.msgPopupResendClickLog(chatId: String) {
    AppServices.settingsStore.track(
        AnalyticsEvent("msg_popup_resend_click", MapUtils.singleMap("chat_id" to chatId)),
    )
}
