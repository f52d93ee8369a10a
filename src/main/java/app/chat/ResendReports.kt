package app.chat

import app.chat4.ResendClickTracker
import app.chat4.msgPopupResendShowLog
import kotlinx.coroutines.CoroutineScope

// The failed-message retry's reports under the names SwitchLambda kind 12 calls them.

/** msg_resend_click for the talk [talkId] and message [msgId]. */
internal suspend fun CoroutineScope.sendResend(talkId: String, msgId: String) = ResendClickTracker(talkId, msgId).invoke(this)

/** msg_popup_resend_show for the talk [talkId]: the resend confirmation is shown. */
internal suspend fun CoroutineScope.showResendLog(talkId: String) = msgPopupResendShowLog(talkId)
