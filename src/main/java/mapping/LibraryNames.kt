package mapping

// Stream Chat's Message.enrichWithCid (stream-chat-android, not served here) under the name the app's files use.

import io.getstream.chat.android.models.Message

/** The message with its channel id set to [cid]. */
fun Message.enrichWithCid(cid: String?): Message = copy(cid = cid.orEmpty())
