package mapping

// Stream Chat's Message.enrichWithCid (stream-chat-android, not served here) under the name the app's files use.

import io.getstream.chat.android.models.Message

/** The message with its channel id set to [cid]. */
fun Message.enrichWithCid(cid: String?): Message = copy(cid = cid.orEmpty())

/** A key of a map of entries (any key). */
typealias MapKey = Any

/** An entry of a map of entries that may not be resolved yet. */
interface MapEntryValue

/** An entry resolved to [value]. */
class ResolvedValue(val value: Any?) : MapEntryValue
