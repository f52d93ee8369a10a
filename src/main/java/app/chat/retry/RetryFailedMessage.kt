package app.chat.retry

import com.ok.intl.feature.im.chat.ui.message.card.AbstractChatMessageItem

/** 重试发送失败的消息 */
data class RetryFailedMessage(val messageItem: AbstractChatMessageItem) : ChatMessageAction()
