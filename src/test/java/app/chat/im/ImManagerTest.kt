/*
 * Drives the connection slot through one whole session over ImManager and the chat client. It
 * installs a factory that builds ImManager on the test application, records each connection-state
 * event, then connects with a blank token, with a real token and with the same user again, and
 * logs out twice. connect hands back its status directly, but state events are only read after the
 * main looper is idled.
 */
package app.chat.im

import com.google.firebase.FirebaseApp
import settings.SettingsProvider
import logging2.AppLogger
import android.os.Looper
import app.AppServices
import app.connection.ConnectionSnapshot
import app.connection.ImEvent
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.User
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.wireLoggingSlots

/** The connection slot over ImManager and the chat client replacement: connect, events, logout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ImManagerTest {
    @Test
    fun connectsReportsAndLogsOut() {
        wireLoggingSlots()
        AppServices.connection.factory = { ImManager(RuntimeEnvironment.getApplication()) }
        val connection = AppServices.connection
        val seen = mutableListOf<String?>()
        // Each event's "state" entry is recorded, null included, so seen.last() is the latest
        // state reported.
        connection.register(ImEvent.ON_CONNECT_STATE_CHANGED) { seen += it["state"] as String? }
        assertEquals(ConnectionSnapshot.DISCONNECTED, connection.connectionStatus())

        // A blank token fails the connect and leaves the user offline.
        val failed = runBlocking { connection.connect(User("u1", "Ann"), { "" }) }
        assertEquals(ConnectionSnapshot.DISCONNECTED, failed)
        // The failed connect leaves the chat client with no current user.
        assertNull(ChatClient.instance().getCurrentUser())

        val status = runBlocking { connection.connect(User("u1", "Ann"), { "token-u1" }) }
        assertEquals(ConnectionSnapshot.CONNECTED, status)
        assertEquals("u1", ChatClient.instance().getCurrentUser()?.id)
        // The state event is only read after the main looper is idled; before that, seen need not
        // hold "CONNECTED" yet.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("CONNECTED", seen.last())

        // Same user again: the socket is reopened rather than a second connect.
        assertEquals(ConnectionSnapshot.CONNECTED, runBlocking { connection.connect(User("u1", "Ann"), { "token-2" }) })

        runBlocking { connection.logout() }
        assertEquals(ConnectionSnapshot.DISCONNECTED, connection.connectionStatus())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("DISCONNECTED", seen.last())
        // A second logout while already disconnected must return without throwing.
        runBlocking { connection.logout() }
        println(seen)
    }
}
