package config

// AndroidX SQLite library API (androidx.sqlite.db) under the names the app's files use.

typealias OpenHelperConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration

/** Stream Chat's client as a messaging channel key holds it; [subscribe] is ChatClient.subscribeFor(*eventTypes, listener). */
class AppConfig(val client: io.getstream.chat.android.client.ChatClient) {
    fun subscribe(
        eventTypes: Array<Class<out events.ChatEvent>>,
        listener: io.getstream.chat.android.client.ChatEventListener<events.ChatEvent>,
    ) = client.subscribeFor(*eventTypes, listener = listener)

    /** The client's requests to the chat service (Stream's ChatApi). */
    val api = ChatApi(client)

    /** The client's interceptors: none here. */
    val interceptors: List<Any> = emptyList()

    /** The scope the client's call steps run in. */
    val scope: kotlinx.coroutines.CoroutineScope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main)

    /** [call], run once the interceptors' [precondition] passes. */
    fun <T> buildCall(
        call: io.getstream.result.call.Call<T>,
        interceptors: List<Any>,
        precondition: suspend () -> io.getstream.result.Result<Unit>,
    ) = io.getstream.result.call.Call {
        when (val checked = precondition()) {
            is io.getstream.result.Result.Failure -> checked
            is io.getstream.result.Result.Success -> call.await()
        }
    }

    /** The connected user. */
    fun currentUser() = client.getCurrentUser()

    /** When a failed call runs again: never here. */
    val retryPolicy = calls.RetryPolicy { _, _ -> false }

    /** The client's plugins: none here. */
    val plugins: List<Plugin> = emptyList()

    /** [call], run once each plugin's [precondition] passes. */
    fun <T> withPrecondition(
        call: io.getstream.result.call.Call<T>,
        plugins: List<Plugin>,
        precondition: suspend (Plugin) -> io.getstream.result.Result<Unit>,
    ) = buildCall(call, plugins) {
        plugins.map { precondition(it) }.firstOrNull { it is io.getstream.result.Result.Failure } ?: io.getstream.result.Result.Success(Unit)
    }

    /** Sends [message] to the channel ([isRetrying] changes nothing here). */
    fun sendMessage(channelType: String, channelId: String, message: io.getstream.chat.android.models.Message, isRetrying: Boolean) =
        client.sendMessage(channelType, channelId, message)

    /** Marks the channel read up to the message [messageId]. */
    fun markMessageRead(channelType: String, channelId: String, messageId: String) = api.markRead(channelType, channelId, messageId)

    /** The page of the channel's messages [request] asks for (its "limit" and "id_lt"); [watch] changes nothing here. */
    internal fun updateChannel(channelType: String, channelId: String, request: chat.query.QueryChannelRequest2, watch: Boolean) =
        calls.mapCall(client.queryChannel(channelType, channelId, request.messages["limit"] as Int? ?: 0, request.messages["id_lt"] as String?)) { it.messages }
}

/** Stream's Plugin: hooks around a client's requests (only the add-members ones the app calls). */
interface Plugin {
    suspend fun onAddMembersRequest(channelId: String, memberIds: List<String>, user: io.getstream.chat.android.models.User?)
    suspend fun onAddMembersResult(result: io.getstream.result.Result<io.getstream.chat.android.models.Channel>, channelId: String, memberIds: List<String>)
    suspend fun onAddMembersPrecondition(user: io.getstream.chat.android.models.User?, channelId: String, memberIds: List<String>): io.getstream.result.Result<Unit>
}

/** Stream's ChatApi: markRead with message id "" marks the whole channel read, else up to that message. */
class ChatApi(val client: io.getstream.chat.android.client.ChatClient) {
    fun markRead(channelType: String, channelId: String, messageId: String) =
        if (messageId.isEmpty()) client.markRead(channelType, channelId) else client.markMessageRead(channelType, channelId, messageId)

    /** Adds the members request.fields["members"] names to the channel (made with the request's other fields when new). */
    fun addMembers(channelType: String, channelId: String, request: request.RequestData) = client.addMembers(
        channelType, channelId,
        (request.fields["members"] as List<*>).map { (it as io.getstream.chat.android.client.api2.model.dto.UpstreamMemberDataDto).user_id },
        request.fields - "members",
    )

    /** Uploads the image [file] to the channel's files. */
    fun sendImage(channelType: String, channelId: String, file: java.io.File, callback: io.getstream.chat.android.client.utils.ProgressCallback?) =
        client.sendImage(channelType, channelId, file, callback)

    /** Uploads [file] to the channel's files. */
    fun sendFile(channelType: String, channelId: String, file: java.io.File, callback: io.getstream.chat.android.client.utils.ProgressCallback?) =
        client.sendFile(channelType, channelId, file, callback)
}
