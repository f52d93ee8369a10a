package app.chat.util

import app.chat.session.ProgressCallback
import app.error2.ErrorException
import chat.query.QueryChannelRequest2
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.UploadedFile
import io.getstream.result.Result
import io.getstream.result.call.Call
import java.io.File
import messaging.MessagingChannelKey

/**
 * The chat session's calls of the chat client on the channel a [MessagingChannelKey] names (the
 * members of the left-out hub app/chat/util/ChatUtils.kt that the session files call). A refused
 * call throws the client's error as an [ErrorException].
 */
object ChatUtils {
    /** Creates the channel with [members] and [extraData] (or finds it); true once it exists. */
    suspend fun addMembers(key: MessagingChannelKey, members: List<String>, extraData: Map<String, String>): Boolean {
        key.channelMember.client.createChannel("messaging", key.channelId, members, extraData).result()
        return true
    }

    /** The page of the channel's messages [request] asks for, oldest first. */
    internal suspend fun updateChannel(key: MessagingChannelKey, request: QueryChannelRequest2): List<Message> =
        channels.Logger2.queryChannel(key.channelMember.client, key.channelId, request).messages

    /** Marks the channel read up to the message [msgId]. */
    suspend fun deleteMessage(key: MessagingChannelKey, msgId: String) =
        key.channelMember.client.markMessageRead("messaging", key.channelId, msgId).result()

    /** Sends [message] to the channel: the message as the service keeps it. */
    suspend fun sendMessage(key: MessagingChannelKey, message: Message): Message =
        key.channelMember.client.sendMessage("messaging", key.channelId, message).result()

    /** Uploads the image [file] to the channel's files: its URL. */
    suspend fun sendImageAttachment(key: MessagingChannelKey, file: File, progress: ProgressCallback): String =
        key.channelMember.client.sendImage("messaging", key.channelId, file, progress.toCallback()).result().file

    /** Uploads the video [file] to the channel's files: its URL and cover. */
    suspend fun sendFileAttachment(key: MessagingChannelKey, file: File, progress: ProgressCallback): UploadedFile =
        key.channelMember.client.sendFile("messaging", key.channelId, file, progress.toCallback()).result()

    private suspend fun <T> Call<T>.result(): T = when (val result = await()) {
        is Result.Success -> result.value
        is Result.Failure -> throw ErrorException(result.value)
    }

    private fun ProgressCallback.toCallback() = this?.let { onProgress ->
        object : io.getstream.chat.android.client.utils.ProgressCallback {
            override fun onSuccess(url: String?) = Unit
            override fun onError(error: io.getstream.result.Error) = Unit
            override fun onProgress(bytesUploaded: Long, totalBytes: Long) = onProgress(bytesUploaded, totalBytes)
        }
    }
}
