// Stand-in for Stream Chat's push notification action receiver (stream-chat-android, not served
// here): the Read and Reply actions that app/notify/NotificationActionFunction.kt (kind 2) puts on a
// pushed message's notification, handed to the chat client replacement.
package io.getstream.chat.android.client.receivers

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.RemoteInput
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Message

/**
 * "io.getstream.chat.android.READ" marks the channel (extras "type", "id") read;
 * "io.getstream.chat.android.REPLY" sends the text typed into the reply input (its result key is
 * the app's reply-key string) to that channel. Either way the channel's notifications are closed.
 */
class NotificationMessageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val type = intent.getStringExtra("type") ?: return
        val id = intent.getStringExtra("id") ?: return
        val client = ChatClient.instance()
        when (intent.action) {
            ACTION_READ -> client.markRead(type, id).enqueue {}
            ACTION_REPLY -> {
                val key = context.getString(REPLY_KEY)
                val text = RemoteInput.getResultsFromIntent(intent)?.getCharSequence(key)?.toString()
                if (text.isNullOrBlank()) return
                client.sendMessage(type, id, Message(text = text)).enqueue {}
            }
            else -> return
        }
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.activeNotifications.filter { it.tag == "$type:$id" }.forEach { manager.cancel(it.tag, it.id) }
    }

    companion object {
        const val ACTION_READ = "io.getstream.chat.android.READ"
        const val ACTION_REPLY = "io.getstream.chat.android.REPLY"

        /** The reply input's result key string (the id NotificationActionFunction reads it by). */
        private const val REPLY_KEY = 2131821420

        /** The read action's PendingIntent flags. */
        @JvmField val b: Int = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

        /** The reply action's flags: mutable from Android 12 on, so the system can add the typed text. */
        @JvmField val c: Int = PendingIntent.FLAG_UPDATE_CURRENT or
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0)
    }
}
