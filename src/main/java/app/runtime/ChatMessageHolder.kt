package app.runtime

import android.util.Log
import app.chat.retry.ChatViewModel
import app.connection.SendErrorReason
import com.dortefen.service.api.im.WBMessage

/**
 * The kind-13 members of the left-out hub app/runtime/TypedHolder.kt (the chat page's view model
 * [value] as the chat session tells it of messages), until the hub comes in whole: each message is
 * merged into the page's list by tempId or msgId ([ChatViewModel.ensureMessageQueued]).
 */
class TypedHolder(obj: Any?, val kind: Int) {
    var value: Any? = obj

    fun onMessageAdded(message: WBMessage) {
        Log.d("ChatMessageViewModel", "onMessageAdded->tempId=${message.tempId},msgId=${message.msgId}")
        (value as ChatViewModel).run {
            // With no page params, an empty talk id is logged (as the hub's onMessageAdded does).
            msgShowLog.logMsgShow(chatState.pageParams.value?.talkId ?: "", message.msgId, message.sendUserId)
            ensureMessageQueued(message)
        }
    }

    fun onMessageSending(message: WBMessage) {
        Log.d("ChatMessageViewModel", "onMessageSending->tempId=${message.tempId},msgId=${message.msgId}")
        (value as ChatViewModel).ensureMessageQueued(message)
    }

    /** The failed [message] takes its sending entry's place; [reason] is logged by the sender. */
    fun handleSendFailureWithReason(message: WBMessage, reason: SendErrorReason) =
        (value as ChatViewModel).ensureMessageQueued(message)
}
