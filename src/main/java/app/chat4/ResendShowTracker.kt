/*
 * Records a msg_resend_show analytics event carrying the chat and message ids whenever this
 * suspend function object is invoked; the scope argument is unused.
 */
package app.chat4

import app.AppServices
import app.analytics.AnalyticsEvent
import app.notify.CoroutineScope

class ResendShowTracker(val chatId:String,val msgId: String): suspend (CoroutineScope) -> Unit{
    override suspend fun invoke(scope: CoroutineScope) {
        AppServices.settingsStore.track(
            AnalyticsEvent(
                "msg_resend_show",
                mapOf("chat_id" to chatId, "msg_id" to msgId)
            )
        )
    }
}
