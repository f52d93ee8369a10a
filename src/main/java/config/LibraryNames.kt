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
}

/** Stream's ChatApi: markRead with message id "" marks the whole channel read, else up to that message. */
class ChatApi(val client: io.getstream.chat.android.client.ChatClient) {
    fun markRead(channelType: String, channelId: String, messageId: String) =
        if (messageId.isEmpty()) client.markRead(channelType, channelId) else client.markMessageRead(channelType, channelId, messageId)
}
