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

// Stream's events that carry a message (the hub ChatUtils.withEnrichedMessage sets their channel id on it).
data class MessageAddedEvent(val channel: String?, val at: Date, val message: Message) : ChatEvent("message.new", channel, at)
data class MessageRemovedEvent(val channel: String?, val at: Date, val message: Message) : ChatEvent("message.deleted", channel, at)
data class MessageEditedEvent(val channel: String?, val at: Date, val message: Message) : ChatEvent("message.updated", channel, at)
data class ReactionAddedEvent(val channel: String?, val at: Date, val message: Message) : ChatEvent("reaction.new", channel, at)
data class ReactionRemovedEvent(val channel: String?, val at: Date, val message: Message) : ChatEvent("reaction.deleted", channel, at)
data class ReactionChangedEvent(val channel: String?, val at: Date, val message: Message) : ChatEvent("reaction.updated", channel, at)
data class ChannelChangedEvent(val channel: String?, val at: Date, val message: Message?) : ChatEvent("channel.updated", channel, at)
data class ChannelChangedByUserEvent(val channel: String?, val at: Date, val message: Message?) : ChatEvent("channel.updated", channel, at)
data class ChannelClearedEvent(val channel: String?, val at: Date, val message: Message?) : ChatEvent("channel.truncated", channel, at)
data class NotificationMessageEvent(val channel: String?, val at: Date, val message: Message) : ChatEvent("notification.message_new", channel, at)
