/*
 * Routes an incoming chat event to the given ChatSessionManager, running its handler in the
 * caller's coroutine.
 */
package app.chat.session

import events.ChannelMemberEvent
import events.ChannelUnreadEvent
import events.ChatEvent
import events.ChatMessageSentEvent
import events.ChatTypingEvent

/**
 * 分发聊天事件：
 *  - 消息类事件：调用 onNewServerMessage
 *  - 已读类事件：按用户 id 调用 onMessageRead
 */
internal suspend fun dispatchChatEvent(
    owner: ChatSessionManager,
    event: ChatEvent) {
    // With no else branch, any ChatEvent subtype not listed here makes no call at all.
    when (event) {
        is ChatMessageSentEvent -> owner.onNewServerMessage(event.data)
        is ChatTypingEvent -> owner.onNewServerMessage(event.data)
        is ChannelMemberEvent -> {
            val userId = event.user.id
            val readTime = event.createdAt?.time

            // Member and unread events both pass only the event's user id.
            owner.onMessageRead(userId)
        }
        is ChannelUnreadEvent -> {
            val userId = event.user.id
            val readTime = event.createdAt?.time
            owner.onMessageRead(userId)
        }

    }
}
