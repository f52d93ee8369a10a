// Stand-in for Stream Chat's io.getstream.chat.android.client.utils.observable.Disposable
// (stream-chat-android, not served here): ends an event subscription.
package io.getstream.chat.android.client.utils.observable

fun interface Disposable {
    fun dispose()
}
