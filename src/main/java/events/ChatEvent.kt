package events

import java.util.Date

/**
 * A chat client event: its [type] (e.g. "connection.connecting"), the channel it concerns (null
 * for connection events) and when it happened.
 */
open class ChatEvent(val type: String, val cid: String?, val createdAt: Date)
