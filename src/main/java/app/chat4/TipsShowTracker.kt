/*
 * Sends a msg_tips_show analytics event with the chat id, tip time and tip type, all plain
 * strings, whenever this suspend function object runs.
 */
package app.chat4

import app.AppServices
import app.analytics.AnalyticsEvent
import app.notify.CoroutineScope

class TipsShowTracker(val chatId:String,val tipsTime:String,val tipsType:String): suspend (CoroutineScope) -> Unit{
    override suspend fun invoke(scope: CoroutineScope) {
        AppServices.settingsStore.track(
            AnalyticsEvent(
                "msg_tips_show",
                mapOf("chat_id" to chatId, "tips_time" to tipsTime, "tips_type" to tipsType)
            )
        )
    }
}
