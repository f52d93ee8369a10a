package chat.connection

import app.AppServices
import app.connection.ConnectionSnapshot
import app.login.WBLoginManager
import app.login.bridge.LoginType
import com.dortefen.service.api.login.LoginInfo
import io.getstream.chat.android.client.ChatClient
import ok.feature.lambda.ChatDatabaseConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.BackendTurningTest
import testing.drawHost
import testing.newActivity
import testing.storeSignedUpSession

/**
 * The chat user as a new user meets it: signed up, the Messages tab connects the user to
 * the chat service with the token the backend issues for it (no talks yet), and signing out
 * disconnects it; a session the backend refuses gets no token, so nothing connects.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["chat.connection"], qualifiers = "en-rAE")
class ChatConnectTest : BackendTurningTest() {

    private fun openMessagesTab() {
        activity = newActivity()
        drawHost(activity, listOf(GlobalContext.get().get<ChatDatabaseConfig>()))
        idle()
        onMain { AppServices.router.open("core/im_talk") }
        waitFor { texts().contains("No messages yet") }
    }

    @Test
    fun signedUpUserIsConnectedWithItsTokenAndSignOutDisconnects() {
        val session = storeSignedUpSession("talker@mail.example")
        openMessagesTab()
        assertEquals(session.userId, ChatClient.instance().getCurrentUser()?.id)
        assertEquals(ConnectionSnapshot.CONNECTED, AppServices.connection.connectionStatus())

        // The login service's sign-out (named getLoginState here) ends the chat user too; the
        // list's login listener has the talk source stop telling the list of talks.
        val talks = (AppServices.connection.holder.value as app.chat.im.ImManager).talks
        assertFalse(talks.listeners.isEmpty())
        onMain { AppServices.restClient.getLoginState() }
        waitFor { ChatClient.instance().getCurrentUser() == null && talks.listeners.isEmpty() }
        assertEquals(ConnectionSnapshot.DISCONNECTED, AppServices.connection.connectionStatus())
    }

    @Test
    fun sessionTheBackendRefusesGetsNoTokenAndStaysDisconnected() {
        val login = AppServices.restClient.holder.value as WBLoginManager
        onMain { login.authService.saveLoginInfo(LoginInfo("u-404", "forged-ticket", 1700000000000L, LoginType.EMAIL)) }
        openMessagesTab()
        assertNull(ChatClient.instance().getCurrentUser())
        assertEquals(ConnectionSnapshot.DISCONNECTED, AppServices.connection.connectionStatus())
    }
}
