/*
 * Returns a coroutine block that resends a failed message, picking the path by the ordinal of the
 * item's type. Text and image verify the session, cancel the sender's retry timer for the temp id,
 * drop the matching pending entry, then send again. Video goes to CursorColumnUtils.sendVideo.
 * Without chat info, or for other ordinals, nothing is sent. The action must be a
 * RetryFailedMessage, or the first cast throws.
 */
package app.chat.retry

import app.chat.image.ChatImageCardItem
import app.chat.message.ChatTextCardItem
import chatvideo.ChatVideoCardItem
import checks.SessionChecks
import kotlinx.coroutines.CoroutineScope
import media.CursorColumnUtils
import util.ListUtils

/** 按消息类型重新发送失败的消息 */
internal fun resendFailedMessage(
    viewModel: ChatViewModel,
    action: ChatMessageAction,
): suspend CoroutineScope.() -> Unit = {
    val messageItem = (action as RetryFailedMessage).messageItem
    val type = messageItem.type
    val tempId = messageItem.commonInfo.tempId
    val chatState = viewModel.chatState
    // 序号 0：文本卡片，1：图片卡片，2：视频卡片
    when (type.ordinal) {
        0 -> {
            val session = chatState.getChatInfo()
            if (session != null) {
                val text = (messageItem as? ChatTextCardItem)?.text ?: ""
                SessionChecks.verify()
                val sender = session.sender
                sender.retryTimer?.cancel(tempId)
                val talkId = sender.talk.talkId
                // A talk with no pending list is skipped; otherwise only entries whose temp id
                // matches are removed.
                val pending = sender.cache.pendingByTalk[talkId]
                if (pending != null) {
                    // 先移除旧的临时消息再重新发送
                    ListUtils.removeWhere(pending) { it.tempId == tempId }
                }
                sender.sendText(text)
            }
        }

        1 -> {
            val image = messageItem as? ChatImageCardItem
            val ratio = image?.aspectRatio ?: 1.0
            val session = chatState.getChatInfo()
            if (session != null) {
                val path = image?.localPath ?: ""
                // The width scales the ratio against a fixed height of 100 and is truncated, so
                // ratio 1.5 gives 150 by 100 and ratio 0.75 gives 75.
                val width = (ratio * 100.0).toInt()
                SessionChecks.verify()
                val sender = session.sender
                sender.retryTimer?.cancel(tempId)
                val talkId = sender.talk.talkId
                val pending = sender.cache.pendingByTalk[talkId]
                if (pending != null) {
                    // 先移除旧的临时消息再重新发送
                    ListUtils.removeWhere(pending) { it.tempId == tempId }
                }
                sender.sendImage(path, width, 100, null)
            }
        }

        2 -> {
            val video = messageItem as? ChatVideoCardItem
            val ratio = video?.aspectRatio ?: 1.0
            val session = chatState.getChatInfo()
            if (session != null) {
                val path = video?.localPath ?: ""
                // This uses the same scaling as images, so ratio 1.0, which is also the default,
                // gives 100 by 100.
                CursorColumnUtils.sendVideo(session, path, (ratio * 100.0).toInt(), 100)
            }
        }

        else -> Unit
    }
}
