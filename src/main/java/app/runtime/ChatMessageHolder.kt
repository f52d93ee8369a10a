package app.runtime

import android.util.Log
import app.chat.retry.ChatViewModel
import app.image3.ImageLoadEvent
import app.image3.ReactImageView
import com.facebook.react.uimanager.events.c
import app.connection.SendErrorReason
import com.dortefen.service.api.im.WBMessage

/**
 * The kind-13 members of the left-out hub app/runtime/TypedHolder.kt (the chat page's view model
 * [value] as the chat session tells it of messages), until the hub comes in whole: each message is
 * merged into the page's list by tempId or msgId ([ChatViewModel.ensureMessageQueued]); and its
 * kind-9 members, the request listener of the RN image view [value] ([ReactImageView]): a load
 * sends JS load start (4), then load (2, with the image's size and uri) or error (1), then load end (3).
 */
class TypedHolder(obj: Any?, val kind: Int) : coil3.request.ImageRequest.Listener {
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

    override fun onStart(request: coil3.request.ImageRequest) = (value as ReactImageView).sendEvent(4)

    override fun onCancel(request: coil3.request.ImageRequest) = (value as ReactImageView).sendEvent(3)

    /** The load event carries the size and the uri the request was keyed by. */
    override fun onSuccess(request: coil3.request.ImageRequest, result: coil3.request.SuccessResult) {
        (value as ReactImageView).apply {
            mEventDispatcher.c(ImageLoadEvent(request.memoryCacheKey, id, 2, result.image.width, result.image.height))
            sendEvent(3)
        }
    }

    override fun onError(request: coil3.request.ImageRequest, result: coil3.request.ErrorResult) {
        (value as ReactImageView).apply {
            sendEvent(1)
            sendEvent(3)
        }
    }
}
