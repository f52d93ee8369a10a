package events

import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import java.util.Date

/** Stream's message.new: [data] reached the channel [cid], sent by [user]. */
class ChatMessageSentEvent(cid: String, createdAt: Date, val user: User, val data: Message) : ChatEvent("message.new", cid, createdAt)

/** Stream's notification.message_new: [data] reached the channel [cid] of a member not watching it. */
class ChatTypingEvent(cid: String, createdAt: Date, val user: User, val data: Message) : ChatEvent("notification.message_new", cid, createdAt)

/** Stream's message.read: [user] read the channel [cid]. */
class ChannelMemberEvent(cid: String, createdAt: Date, val user: User) : ChatEvent("message.read", cid, createdAt)

/** Stream's notification.mark_read: [user] read the channel [cid] while not watching it. */
class ChannelUnreadEvent(cid: String, createdAt: Date, val user: User) : ChatEvent("notification.mark_read", cid, createdAt)
