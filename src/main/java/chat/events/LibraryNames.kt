package chat.events

// Stream Chat's event types (events.*, the chat replacement's) under the names the chat session imports.

typealias ChatMessageSentEvent = events.ChatMessageSentEvent
typealias ChatTypingEvent = events.ChatTypingEvent
typealias ChannelMemberEvent = events.ChannelMemberEvent
typealias ChannelUnreadEvent = events.ChannelUnreadEvent
