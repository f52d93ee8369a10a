/*
 * Records a msg_resend_click analytics event carrying the chat and message ids whenever this
 * suspend function object is invoked; the scope argument is unused.
 */
package app.chat4

import app.AppServices
import app.analytics.AnalyticsEvent
import app.notify.CoroutineScope

class ResendClickTracker(val chatId:String,val msgId: String): suspend (CoroutineScope) -> Unit{
    override suspend fun invoke(scope: CoroutineScope) {
        AppServices.settingsStore.track(
            AnalyticsEvent(
                "msg_resend_click",
                mapOf("chat_id" to chatId, "msg_id" to msgId)
            )
        )
    }
}
