// Stand-in for Stream Chat's io.getstream.chat.android.client.token.TokenProvider
// (stream-chat-android, not served here): where the client gets the user's token.
package io.getstream.chat.android.client.token

/** Supplies the token of the user being connected; called off the main thread. */
fun interface TokenProvider {
    fun loadToken(): String
}
