package app.account

// Stream Chat's client (its stand-in in stubs/) as the chat sender reaches its connected user.

object AppContextHolder {
    @JvmStatic
    fun instance(): AppContextHolder = this

    /** ChatClient.instance().getCurrentUser(). */
    fun currentUser(): io.getstream.chat.android.models.User? = io.getstream.chat.android.client.ChatClient.instance().getCurrentUser()
}
