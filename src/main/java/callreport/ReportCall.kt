package callreport

import app.chat4.chatPhoneClickLog
import kotlinx.coroutines.coroutineScope

/** The chat page's call button was tapped (SwitchThunk kind 26): the first commit's app/chat4/ChatPhoneClickLog reports `chat_phone_click`. */
suspend fun reportCall(talkId: String, postId: String) = coroutineScope { chatPhoneClickLog(talkId, postId) }
