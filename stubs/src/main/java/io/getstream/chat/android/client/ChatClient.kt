// Stand-in for Stream Chat's io.getstream.chat.android.client.ChatClient (stream-chat-android, not
// served here): a local replacement that keeps the connected user, its token, the socket state and
// the chat service's channels, members and messages in memory, with only the members the project's
// code calls.
package io.getstream.chat.android.client

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import app.startup2.StartupTask
import io.getstream.chat.android.client.api.models.QueryChannelsRequest
import io.getstream.chat.android.client.setup.state.ClientState
import io.getstream.chat.android.client.token.TokenProvider
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ConnectionData
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.UploadedFile
import io.getstream.chat.android.models.User
import io.getstream.chat.android.client.utils.ProgressCallback
import io.getstream.chat.android.client.utils.observable.Disposable
import java.io.File
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList
import io.getstream.result.Error
import io.getstream.result.Result
import io.getstream.result.call.Call
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * The chat client. A user is connected with a token from its [TokenProvider]; a blank token, a
 * throwing provider or a timeout fails the connect and leaves the client offline.
 */
class ChatClient private constructor() {
    private val connectionState = MutableStateFlow<ConnectionState>(ConnectionState.Offline)
    private val user = MutableStateFlow<User?>(null)
    private var tokenProvider: TokenProvider? = null
    private var token: String? = null
    private val connections = AtomicInteger()

    /** The service's channels by cid; they outlive a user's disconnect, as on the service. */
    private val channels = ConcurrentHashMap<String, Channel>()

    /** The cids each user has muted, and those each user has pinned, by user id. */
    private val mutedBy = ConcurrentHashMap<String, MutableSet<String>>()
    private val pinnedBy = ConcurrentHashMap<String, MutableSet<String>>()

    /** The time each user last read each channel (its own last send), by user id and cid. */
    private val readAt = ConcurrentHashMap<String, MutableMap<String, Date>>()

    /** The members banned in each channel, by cid. */
    private val banned = ConcurrentHashMap<String, MutableSet<String>>()

    /** The users the service knows, by id: each user that has connected, as it last connected. */
    private val users = ConcurrentHashMap<String, User>()

    /**
     * The user [id] as the service knows it: as it last connected, else as the app's backend (the
     * `wuba.backend.url` property) names it, as the service knows the app's users; with no name when
     * neither knows it.
     */
    private suspend fun appUser(id: String): User = users[id] ?: withContext(Dispatchers.IO) {
        runCatching {
            val answer = URL(System.getProperty("wuba.backend.url") + "/bff/chat/user?userId=" + URLEncoder.encode(id, "UTF-8")).readText()
            User(id = id, name = JSONObject(answer).getJSONObject("data").getString("userName"))
        }.getOrDefault(User(id = id))
    }

    val clientState: ClientState = object : ClientState {
        override val connectionState: StateFlow<ConnectionState> = this@ChatClient.connectionState
        override val user: StateFlow<User?> = this@ChatClient.user
    }

    fun getCurrentUser(): User? = user.value

    /** Connects [user]; fails while another user is connected, as the service's client does. */
    fun connectUser(user: User, tokenProvider: TokenProvider, timeoutMilliseconds: Long? = null): Call<ConnectionData> = Call {
        val current = this.user.value
        if (current != null) {
            return@Call Result.Failure(Error.GenericError("User cannot be set until the previous one is disconnected: ${current.id}"))
        }
        this.tokenProvider = tokenProvider
        openSocket(user, timeoutMilliseconds)
    }

    /** Opens the socket again for the connected user, loading a fresh token; an open socket stays as it is. */
    fun reconnectSocket(): Call<Unit> = Call {
        val current = user.value
            ?: return@Call Result.Failure(Error.GenericError("No user is connected"))
        if (connectionState.value == ConnectionState.Connected) return@Call Result.Success(Unit)
        user.value = null
        when (val result = openSocket(current, null)) {
            is Result.Success -> Result.Success(Unit)
            is Result.Failure -> result
        }
    }

    /** Drops the connected user and its token. */
    fun disconnect(flushPersistence: Boolean): Call<Unit> = Call {
        user.value = null
        token = null
        tokenProvider = null
        connectionState.value = ConnectionState.Offline
        Result.Success(Unit)
    }

    /**
     * Creates the channel [channelType]:[channelId] with [memberIds] and [extraData], or returns it
     * when it exists. A blank [channelId] names the one channel of exactly these members, as the
     * service's distinct channels do. Needs a connected user.
     */
    fun createChannel(channelType: String, channelId: String, memberIds: List<String>, extraData: Map<String, Any>): Call<Channel> = Call {
        if (user.value == null) return@Call Result.Failure(Error.GenericError("No user is connected"))
        val id = channelId.ifBlank { "!members-" + memberIds.distinct().sorted().joinToString("-") }
        val members = memberIds.distinct().map { Member(appUser(it)) }
        val channel = channels.computeIfAbsent("$channelType:$id") {
            Channel(channelType, id, members, extraData = extraData, createdBy = user.value!!)
        }
        Result.Success(channel)
    }

    /** Adds [memberIds] to the channel [channelType]:[channelId], creating it with [extraData] when it doesn't exist. */
    fun addMembers(channelType: String, channelId: String, memberIds: List<String>, extraData: Map<String, Any>): Call<Channel> = Call {
        if (user.value == null) return@Call Result.Failure(Error.GenericError("No user is connected"))
        val added = memberIds.distinct().map { appUser(it) }
        val channel = channels.compute("$channelType:$channelId") { _, old ->
            val channel = old ?: Channel(channelType, channelId, emptyList(), extraData = extraData)
            channel.copy(members = channel.members + added.filter { user -> channel.members.none { it.user.id == user.id } }.map { Member(it) })
        }!!
        Result.Success(channel)
    }

    /** The channel [channelType]:[channelId] with its newest [messageLimit] messages older than [idLessThan] (all when null). */
    fun queryChannel(channelType: String, channelId: String, messageLimit: Int, idLessThan: String? = null): Call<Channel> = Call {
        val channel = channels["$channelType:$channelId"]
            ?: return@Call Result.Failure(Error.GenericError("Channel $channelType:$channelId not found"))
        val older = idLessThan?.let { id -> channel.messages.takeWhile { it.id != id } } ?: channel.messages
        Result.Success(channel.copy(messages = older.takeLast(messageLimit)).seenBy(user.value?.id))
    }

    /** The message [messageId] from whichever channel holds it. */
    fun getMessage(messageId: String): Call<Message> = Call {
        channels.values.firstNotNullOfOrNull { channel -> channel.messages.find { it.id == messageId } }
            ?.let { Result.Success(it) } ?: Result.Failure(Error.GenericError("Message $messageId not found"))
    }

    /** The channels the request's filter matches, newest message first, each with its last message only. */
    fun queryChannels(request: QueryChannelsRequest): Call<List<Channel>> = Call {
        if (user.value == null) return@Call Result.Failure(Error.GenericError("No user is connected"))
        val page = channels.values.filter { request.filter.test(it) }
            .sortedByDescending { it.lastMessageAt ?: Date(0) }
            .drop(request.offset).take(request.limit)
            .map { it.copy(messages = it.messages.takeLast(1)).seenBy(user.value?.id) }
        Result.Success(page)
    }

    /**
     * Sends [message] from the connected user to [channelType]:[channelId]; the user must be a
     * member. The sent message gets an id, the channel's cid and the time (created and updated).
     */
    fun sendMessage(channelType: String, channelId: String, message: Message): Call<Message> = Call {
        val sender = user.value ?: return@Call Result.Failure(Error.GenericError("No user is connected"))
        val cid = "$channelType:$channelId"
        val now = Date()
        val sent = message.copy(id = message.id.ifEmpty { UUID.randomUUID().toString() }, cid = cid, user = sender, createdAt = now, updatedAt = now)
        var result: Result<Message> = Result.Failure(Error.GenericError("Channel $cid not found"))
        channels.computeIfPresent(cid) { _, channel ->
            if (channel.members.none { it.user.id == sender.id } || banned[cid]?.contains(sender.id) == true) {
                result = Result.Failure(Error.GenericError("${sender.id} may not write to $cid"))
                channel
            } else {
                result = Result.Success(sent)
                readAt.computeIfAbsent(sender.id) { ConcurrentHashMap() }[cid] = sent.createdAt!!
                channel.copy(messages = channel.messages + sent, lastMessageAt = sent.createdAt)
            }
        }
        if (result is Result.Success) emit(events.ChatMessageSentEvent(cid, now, sender, sent))
        result
    }

    /** The event listeners, each with the event types it was subscribed for. */
    private val listeners = CopyOnWriteArrayList<Pair<List<Class<out events.ChatEvent>>, ChatEventListener<events.ChatEvent>>>()

    /** Delivers the events of [eventTypes] to [listener] until the returned subscription is disposed. */
    fun subscribeFor(vararg eventTypes: Class<out events.ChatEvent>, listener: ChatEventListener<events.ChatEvent>): Disposable {
        val entry = eventTypes.toList() to listener
        listeners.add(entry)
        return Disposable { listeners.remove(entry) }
    }

    private fun emit(event: events.ChatEvent) =
        listeners.filter { (types, _) -> types.any { it.isInstance(event) } }.forEach { it.second.onEvent(event) }

    /** Marks the channel read up to [messageId] for the connected user; its members hear message.read. */
    fun markMessageRead(channelType: String, channelId: String, messageId: String): Call<Unit> = Call {
        val reader = user.value ?: return@Call Result.Failure(Error.GenericError("No user is connected"))
        val cid = "$channelType:$channelId"
        val message = channels[cid]?.messages?.find { it.id == messageId }
            ?: return@Call Result.Failure(Error.GenericError("Message $messageId not found in $cid"))
        val now = Date()
        readAt.computeIfAbsent(reader.id) { ConcurrentHashMap() }[cid] = maxOf(now, message.createdAt!!)
        emit(events.ChannelMemberEvent(cid, now, reader))
        Result.Success(Unit)
    }

    /** Marks the whole channel read for the connected user (up to its last message at least); its members hear message.read. */
    fun markRead(channelType: String, channelId: String): Call<Unit> = Call {
        val reader = user.value ?: return@Call Result.Failure(Error.GenericError("No user is connected"))
        val cid = "$channelType:$channelId"
        val channel = channels[cid] ?: return@Call Result.Failure(Error.GenericError("Channel $cid not found"))
        val now = Date()
        readAt.computeIfAbsent(reader.id) { ConcurrentHashMap() }[cid] = maxOf(now, channel.messages.lastOrNull()?.createdAt ?: now)
        emit(events.ChannelMemberEvent(cid, now, reader))
        Result.Success(Unit)
    }

    /** Uploads the image [file] to the channel's files: its URL (this replacement serves the local file). */
    fun sendImage(channelType: String, channelId: String, file: File, callback: ProgressCallback? = null): Call<UploadedFile> =
        upload(channelType, channelId, file, callback, false)

    /** Uploads [file] (a video: its cover is the file itself here) to the channel's files. */
    fun sendFile(channelType: String, channelId: String, file: File, callback: ProgressCallback? = null): Call<UploadedFile> =
        upload(channelType, channelId, file, callback, true)

    private fun upload(channelType: String, channelId: String, file: File, callback: ProgressCallback?, thumb: Boolean): Call<UploadedFile> = Call {
        val result: Result<UploadedFile> = when {
            user.value == null -> Result.Failure(Error.GenericError("No user is connected"))
            !channels.containsKey("$channelType:$channelId") -> Result.Failure(Error.GenericError("Channel $channelType:$channelId not found"))
            !file.isFile -> Result.Failure(Error.GenericError("No file at ${file.path}"))
            else -> file.toURI().toString().let { Result.Success(UploadedFile(it, if (thumb) it else null)) }
        }
        when (result) {
            is Result.Success -> { callback?.onProgress(file.length(), file.length()); callback?.onSuccess(result.value.file) }
            is Result.Failure -> callback?.onError(result.value)
        }
        result
    }

    /** Mutes the channel for the connected user. */
    fun muteChannel(channelType: String, channelId: String): Call<Unit> = mark(mutedBy, "$channelType:$channelId", true)

    /** Unmutes the channel for the connected user. */
    fun unmuteChannel(channelType: String, channelId: String): Call<Unit> = mark(mutedBy, "$channelType:$channelId", false)

    /** Pins the channel for the connected user. */
    fun pinChannel(channelType: String, channelId: String): Call<Unit> = mark(pinnedBy, "$channelType:$channelId", true)

    /** Unpins the channel for the connected user. */
    fun unpinChannel(channelType: String, channelId: String): Call<Unit> = mark(pinnedBy, "$channelType:$channelId", false)

    /** Deletes the channel [channelType]:[channelId] for all its members. */
    fun deleteChannel(channelType: String, channelId: String): Call<Channel> = Call {
        if (user.value == null) return@Call Result.Failure(Error.GenericError("No user is connected"))
        channels.remove("$channelType:$channelId")?.let { Result.Success(it) }
            ?: Result.Failure(Error.GenericError("Channel $channelType:$channelId not found"))
    }

    /** Bans the member [targetId] from writing to the channel; [reason] and [timeout] are not kept. */
    fun banUser(targetId: String, channelType: String, channelId: String, reason: String?, timeout: Int?): Call<Unit> =
        mark(banned, "$channelType:$channelId", true, targetId)

    /** Lifts the ban of [targetId] in the channel. */
    fun unbanUser(targetId: String, channelType: String, channelId: String): Call<Unit> =
        mark(banned, "$channelType:$channelId", false, targetId)

    /** Adds (or with [on] false removes) [cid] to the connected user's set in [marks]; with [target], [target] to the set of [cid]. */
    private fun mark(marks: ConcurrentHashMap<String, MutableSet<String>>, cid: String, on: Boolean, target: String? = null): Call<Unit> = Call {
        val id = user.value?.id ?: return@Call Result.Failure(Error.GenericError("No user is connected"))
        if (!channels.containsKey(cid)) return@Call Result.Failure(Error.GenericError("Channel $cid not found"))
        if (target != null) {
            val members = marks.computeIfAbsent(cid) { ConcurrentHashMap.newKeySet() }
            if (on) members.add(target) else members.remove(target)
            return@Call Result.Success(Unit)
        }
        val set = marks.computeIfAbsent(id) { ConcurrentHashMap.newKeySet() }
        if (on) set.add(cid) else set.remove(cid)
        Result.Success(Unit)
    }

    /**
     * Stream's push handling: shows the pushed message [messageId] of [channelType]:[channelId] as a
     * notification in the SDK's default channel (the SDK's channel lambda, whose copy is the app's
     * StartupTask kind 0). A message the service doesn't hold, or one the connected user sent, shows
     * nothing.
     */
    fun handlePushMessage(context: Context, channelType: String, channelId: String, messageId: String) {
        val message = channels["$channelType:$channelId"]?.messages?.find { it.id == messageId } ?: return
        if (message.user.id == user.value?.id) return
        val channel = StartupTask(context, 0)() as NotificationChannel
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(channel)
        val notification = NotificationCompat.Builder(context, channel.id)
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(message.user.name.ifBlank { message.user.id })
            .setContentText(message.text)
            .setAutoCancel(true)
            // The Read and Reply actions (the app's app/notify/NotificationActionFunction kind 2).
            .apply { (app.notify.NotificationActionFunction(context, 2)(message.id.hashCode(), channels[message.cid], message) as List<*>).forEach { addAction(it as NotificationCompat.Action) } }
            .build()
        manager.notify(message.cid, "${message.cid}:${message.id}".hashCode(), notification)
    }

    /** The channel as [userId] sees it: muted, pinned, and its count of others' messages since the user last read it. */
    private fun Channel.seenBy(userId: String?): Channel {
        val read = readAt[userId]?.get(cid)
        val unread = channels[cid]?.messages.orEmpty().count { it.user.id != userId && (read == null || !it.createdAt!!.before(read)) }
        return copy(muted = mutedBy[userId]?.contains(cid) == true, pinned = pinnedBy[userId]?.contains(cid) == true, unreadCount = unread)
    }

    private suspend fun openSocket(user: User, timeoutMilliseconds: Long?): Result<ConnectionData> {
        connectionState.value = ConnectionState.Connecting
        val loaded = runCatching {
            val provider = tokenProvider!!
            withTimeout(timeoutMilliseconds ?: Long.MAX_VALUE) {
                withContext(Dispatchers.IO) { provider.loadToken() }
            }
        }
        val newToken = loaded.getOrNull()
        if (newToken.isNullOrBlank()) {
            connectionState.value = ConnectionState.Offline
            val cause = loaded.exceptionOrNull()
            return Result.Failure(
                if (cause != null) Error.ThrowableError("Token load failed for ${user.id}", cause)
                else Error.GenericError("Empty token for ${user.id}")
            )
        }
        token = newToken
        users[user.id] = user
        this.user.value = user
        connectionState.value = ConnectionState.Connected
        return Result.Success(ConnectionData(user, "${user.id}-${connections.incrementAndGet()}"))
    }

    companion object {
        private val client by lazy { ChatClient() }

        /** The process-wide client; this local replacement needs no API key to build it. */
        fun instance(): ChatClient = client
    }
}
