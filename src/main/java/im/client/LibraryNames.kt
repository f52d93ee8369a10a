package im.client

// Stream Chat's client (io.getstream.chat.android.client.ChatClient, its stand-in in stubs/) under the name the chat session uses.

object AppContextHolder {
    /** ChatClient.instance(). */
    @JvmStatic
    fun instance(): io.getstream.chat.android.client.ChatClient = io.getstream.chat.android.client.ChatClient.instance()
}
