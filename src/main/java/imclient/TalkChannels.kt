package imclient

import app.chat.callbacks.BanCancelHandler
import app.chat.callbacks.ChannelOpCancelHandler
import chat.query.QueryChannelRequest2
import chat.query.QueryChannelsRequest2
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.result.Result
import io.getstream.result.call.Call
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

// The chat client's channel calls for the talks (type "messaging", id = talk id), each waiting for
// its result and throwing on failure.

private const val TYPE = "messaging"

/**
 * Waits for a talk's channel operation; a cancelled wait is logged under [kind]'s tag (0 delete,
 * 1 mute, 2 pin, 3 unmute, 4 unpin) and cancels the call (ChannelOpCancelHandler); a ban's or
 * unban's wait, the same through BanCancelHandler (kind 0 ban, 1 unban).
 */
private suspend fun <T : Any> Call<T>.awaitChannelOp(talkId: String, kind: Int): Result<T> =
    awaitOp(ChannelOpCancelHandler(talkId, this, kind))

/** Waits for the call; a cancelled wait runs [onCancel]. */
private suspend fun <T : Any> Call<T>.awaitOp(onCancel: (Throwable?) -> Unit): Result<T> =
    suspendCancellableCoroutine { continuation ->
        enqueue { continuation.resume(it) }
        continuation.invokeOnCancellation(onCancel)
    }

suspend fun ChatClient.queryTalkChannels(request: QueryChannelsRequest2): List<Channel> =
    queryChannels(request).await().getOrThrow()

/** The talk's channel with the newest messages the request's "limit" (30 when absent) allows, older than its "id_lt". */
internal suspend fun ChatClient.queryTalkChannel(talkId: String, request: QueryChannelRequest2): Channel =
    queryChannel(TYPE, talkId, request.messages["limit"] as? Int ?: 30, request.messages["id_lt"] as? String).await().getOrThrow()

suspend fun ChatClient.deleteTalkChannel(talkId: String): Channel = deleteChannel(TYPE, talkId).awaitChannelOp(talkId, 0).getOrThrow()

suspend fun ChatClient.muteTalkChannel(talkId: String): Boolean = muteChannel(TYPE, talkId).awaitChannelOp(talkId, 1).getOrThrow().let { true }

suspend fun ChatClient.unmuteTalkChannel(talkId: String): Boolean = unmuteChannel(TYPE, talkId).awaitChannelOp(talkId, 3).getOrThrow().let { true }

suspend fun ChatClient.pinTalkChannel(talkId: String): Boolean = pinChannel(TYPE, talkId).awaitChannelOp(talkId, 2).getOrThrow().let { true }

suspend fun ChatClient.unpinTalkChannel(talkId: String): Boolean = unpinChannel(TYPE, talkId).awaitChannelOp(talkId, 4).getOrThrow().let { true }

suspend fun ChatClient.banTalkMember(userId: String, talkId: String): Boolean =
    banUser(userId, TYPE, talkId, null, null).let { it.awaitOp(BanCancelHandler(talkId, it, 0)) }.getOrThrow().let { true }

suspend fun ChatClient.unbanTalkMember(userId: String, talkId: String): Boolean =
    unbanUser(userId, TYPE, talkId).let { it.awaitOp(BanCancelHandler(talkId, it, 1)) }.getOrThrow().let { true }
