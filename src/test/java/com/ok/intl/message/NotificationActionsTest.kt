/*
 * Drives one chat push from send to action: sam creates talk-1 and sends a message, bea connects,
 * and the app's messaging service gets a Stream-shaped push naming that message. The test then
 * fires the two action intents of the posted notification straight into
 * NotificationMessageReceiver. State carries between the steps through the one shared ChatClient
 * and the notification manager's shadow, so the order matters: the push must come after bea
 * connects, and the unread check must run before Read fires.
 */
package com.ok.intl.message

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.core.app.RemoteInput
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.receivers.NotificationMessageReceiver
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.result.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Push notifications: a pushed chat message's notification carries the Read and Reply
 * actions (app/notify/NotificationActionFunction kind 2); Read marks the talk read, Reply sends the
 * typed text, through Stream's action receiver.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.ok.intl.message", "app.notify"])
class NotificationActionsTest {
    private val chat = ChatClient.instance()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Disconnects whoever is current before connecting the given user, so each call switches the
     * single shared client; the token is built from the id and the display name is the id
     * uppercased.
     */
    private fun connect(id: String) = runBlocking { chat.disconnect(false).await(); chat.connectUser(User(id, id.uppercase()), { "t-$id" }).await() }

    /**
     * Queries talk-1 afresh on each call and casts the result to Success, so a failed query fails
     * the test with a ClassCastException.
     */
    private fun talk() = runBlocking { (chat.queryChannel("messaging", "talk-1", 10).await() as Result.Success).value }

    @Test
    fun readAndReplyActionsReachTheTalk() {
        connect("sam")
        // sam sends, so that bea, connected next, is the one receiving the push with one unread
        // message.
        val sent = runBlocking {
            chat.createChannel("messaging", "talk-1", listOf("sam", "bea"), emptyMap()).await()
            (chat.sendMessage("messaging", "talk-1", Message(text = "Still available")).await() as Result.Success).value
        }
        connect("bea")
        // The push names the message only by sent.id, which exists only after the send above.
        Robolectric.setupService(WBFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(bundleOf("sender" to "stream.chat",
            "type" to "message.new", "channel_type" to "messaging", "channel_id" to "talk-1", "message_id" to sent.id)))
        // single() fails if no notification or more than one was posted.
        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)!!).allNotifications.single()
        assertEquals(listOf("Read", "Reply"), shown.actions.map { it.title.toString() })
        // Takes the intent saved in the action's PendingIntent shadow, lets the caller add to it,
        // and hands it to the receiver. It then drains the main looper so posted work ends before
        // the next check.
        fun fire(action: Notification.Action, fill: Intent.() -> Unit = {}) {
            NotificationMessageReceiver().onReceive(context, shadowOf(action.actionIntent).savedIntent.apply(fill))
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The unread count of 1 here is the baseline that shows Read caused the drop to 0.
        assertEquals(1, talk().unreadCount)
        fire(shown.actions[0])
        assertEquals(0, talk().unreadCount)
        // Reply's text travels as remote input under text_reply; addResultsToIntent attaches it
        // the way the system would after the user types.
        fire(shown.actions[1]) {
            RemoteInput.addResultsToIntent(arrayOf(RemoteInput.Builder("text_reply").build()), this, bundleOf("text_reply" to "Yes, still here"))
        }
        // The last message must be the reply and come from bea, the user connected when the push
        // came in.
        assertEquals("Yes, still here" to "bea", talk().messages.last().let { it.text to it.user.id })
    }
}
