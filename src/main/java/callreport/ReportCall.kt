package callreport

import app.chat4.chatPhoneClickLog
import kotlinx.coroutines.coroutineScope

/** The chat page's call button was tapped (SwitchThunk kind 26): the first commit's `chat_phone_click` tracker. */
suspend fun reportCall(talkId: String, postId: String) = coroutineScope { chatPhoneClickLog(talkId, postId) }
