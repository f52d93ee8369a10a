/*
 * Checks that a Stream chat push for someone else's message posts exactly one notification in the
 * Chat Messages channel, titled with the sender's uppercased name. A push for the current user's
 * own message posts none, and a new FCM token is logged. send switches the shared ChatClient to
 * the sender before each send, so after both sends bea is the one connected; push then gives the
 * service a payload naming talk-1 and the message id.
 */
package com.ok.intl.message

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.result.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * Push notifications: FCM hands the app's messaging service a Stream push for a new chat
 * message, and the message shows in the chat notification channel; a push of the user's own message
 * shows nothing. A new token is logged as sent to the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.ok.intl.message"])
class PushNotificationTest {
    private val chat = ChatClient.instance()
    private val service = Robolectric.setupService(WBFirebaseMessagingService::class.java)

    /**
     * Connects as the sender first, so the message is sent as that user and the connected user
     * afterwards is the last sender.
     */
    private fun send(from: String, text: String): Message = runBlocking {
        chat.disconnect(false).await()
        chat.connectUser(User(from, from.uppercase()), { "t-$from" }).await()
        chat.createChannel("messaging", "talk-1", listOf("sam", "bea"), emptyMap()).await()
        (chat.sendMessage("messaging", "talk-1", Message(text = text)).await() as Result.Success).value
    }

    private fun push(message: Message) = service.onMessageReceived(RemoteMessage(bundleOf("sender" to "stream.chat",
        "type" to "message.new", "channel_type" to "messaging", "channel_id" to "talk-1", "message_id" to message.id)))

    @Test
    fun anotherUsersMessageIsNotifiedInTheChatChannel() {
        val fromSam = send("sam", "Still available")
        val own = send("bea", "Is it?")
        // The own message is pushed first; since single() below demands exactly one notification,
        // any notification for it would fail the test.
        push(own)
        push(fromSam)
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)!!
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Chat Messages", manager.getNotificationChannel(shown.channelId).name)
        // Title and text are joined so that one check covers both; SAM comes from send's
        // uppercased display name.
        assertEquals("SAM: Still available", "${shown.extras.getCharSequence(Notification.EXTRA_TITLE)}: ${shown.extras.getCharSequence(Notification.EXTRA_TEXT)}")

        service.onNewToken("fcm-7")
        // The token is checked only through the log line under the service's tag.
        assertTrue(ShadowLog.getLogsForTag("WBFirebaseMessagingService").any { it.msg == "sendRegistrationTokenToServer(fcm-7)" })
    }
}
