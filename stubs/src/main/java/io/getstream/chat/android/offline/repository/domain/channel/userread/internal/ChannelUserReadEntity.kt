// Stand-in for Stream Chat's offline store row of a member's read state
// (io.getstream.chat.android.offline, not served here). Its fields keep the cleaned build's
// accessor names a..e, as the project's code reads them.
package io.getstream.chat.android.offline.repository.domain.channel.userread.internal

import java.util.Date

/** A stored read state: [a] user id, [b] last received event, [c] unread count, [d] last read, [e] last read message id. */
data class ChannelUserReadEntity(val a: String, val b: Date?, val c: Int, val d: Date?, val e: String?)
