// Stand-in for Stream Chat's Firebase push provider (stream-android-push-firebase, not served here):
// only handleRemoteMessage, which hands a Stream push to the local chat client replacement.
package io.getstream.android.push.firebase

import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.RemoteMessage
import io.getstream.chat.android.client.ChatClient

object FirebaseMessagingDelegate {
    /**
     * Handles [remoteMessage] when Stream sent it (data sender "stream.chat" with channel_type,
     * channel_id and message_id) and answers true; any other push is left alone (false).
     */
    @JvmStatic
    fun handleRemoteMessage(remoteMessage: RemoteMessage): Boolean {
        val data = remoteMessage.data
        if (data["sender"] != "stream.chat") return false
        val type = data["channel_type"] ?: return false
        val id = data["channel_id"] ?: return false
        val messageId = data["message_id"] ?: return false
        ChatClient.instance().handlePushMessage(FirebaseApp.getInstance().applicationContext, type, id, messageId)
        return true
    }
}
