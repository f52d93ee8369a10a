package session

// Stream Chat's client (io.getstream.chat.android.client.ChatClient, its stand-in in stubs/) under the name the app's files use.

object AppContextHolder {
    /** ChatClient.instance(). */
    @JvmStatic
    fun getInstance(): io.getstream.chat.android.client.ChatClient = io.getstream.chat.android.client.ChatClient.instance()

    /** The same client, as a property. */
    val instance: io.getstream.chat.android.client.ChatClient @JvmName("client") get() = getInstance()
}

/** A page session an effect starts with its context (ok/feature/lambda/SwitchLambda kind 1). */
interface EffectSession {
    suspend fun start(context: android.content.Context)
}
