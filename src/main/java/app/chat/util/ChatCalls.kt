package app.chat.util

import app.chat.callbacks.ChatResultCallback
import app.chat.callbacks.UploadCallback
import app.chat.callbacks.UploadProgressListener
import app.chat.callbacks.UserUpdateCallback
import app.chat.session.ProgressCallback
import chat.query.QueryChannelRequest2
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.UploadedFile
import java.io.File
import kotlinx.coroutines.suspendCancellableCoroutine
import messaging.MessagingChannelKey

/**
 * The chat session's calls of the chat client on the channel a [MessagingChannelKey] names (the
 * members of the left-out hub app/chat/util/ChatUtils.kt that the session files call). A refused
 * call throws the client's error as an app.error2.ErrorException (the first commit's call bridges in
 * app/chat/callbacks resume the waits).
 */
object ChatUtils {
    /** Creates the channel with [members] and [extraData] (or finds it); true once it exists. */
    suspend fun addMembers(key: MessagingChannelKey, members: List<String>, extraData: Map<String, String>): Boolean =
        suspendCancellableCoroutine<Any> {
            key.channelMember.client.createChannel("messaging", key.channelId, members, extraData).enqueue(ChatResultCallback(it, 2))
        } as Boolean

    /** The page of the channel's messages [request] asks for, oldest first. */
    internal suspend fun updateChannel(key: MessagingChannelKey, request: QueryChannelRequest2): List<Message> =
        channels.Logger2.queryChannel(key.channelMember.client, key.channelId, request).messages

    /** Marks the channel read up to the message [msgId]. */
    suspend fun deleteMessage(key: MessagingChannelKey, msgId: String) =
        suspendCancellableCoroutine<Any> {
            key.channelMember.client.markMessageRead("messaging", key.channelId, msgId).enqueue(ChatResultCallback(it, 2))
        }

    /** Sends [message] to the channel: the message as the service keeps it. */
    suspend fun sendMessage(key: MessagingChannelKey, message: Message): Message =
        suspendCancellableCoroutine<Any> {
            key.channelMember.client.sendMessage("messaging", key.channelId, message).enqueue(ChatResultCallback(it, 1))
        } as Message

    /** Uploads the image [file] to the channel's files: its URL. */
    suspend fun sendImageAttachment(key: MessagingChannelKey, file: File, progress: ProgressCallback): String =
        suspendCancellableCoroutine<Any> {
            key.channelMember.client.sendImage("messaging", key.channelId, file, UploadProgressListener(progress, 0))
                .enqueue(UserUpdateCallback(it, 1))
        } as String

    /** Uploads the video [file] to the channel's files: its URL and cover. */
    suspend fun sendFileAttachment(key: MessagingChannelKey, file: File, progress: ProgressCallback): UploadedFile =
        suspendCancellableCoroutine<Any> {
            key.channelMember.client.sendFile("messaging", key.channelId, file, UploadProgressListener(progress, 1))
                .enqueue(UploadCallback(it, 1))
        } as UploadedFile
}
