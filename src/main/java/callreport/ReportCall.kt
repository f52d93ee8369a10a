package callreport

import app.AppServices
import app.analytics.AnalyticsEvent

/** The chat page's call button was tapped (SwitchThunk kind 26): `chat_phone_click`, as app/chat4/ChatPhoneClickLog logs it. */
suspend fun reportCall(talkId: String, postId: String) =
    AppServices.settingsStore.track(AnalyticsEvent("chat_phone_click", mapOf("chat_id" to talkId, "infoid" to postId)))
