package app.login

import android.app.Application
import app.AppServices
import app.login.bridge.LoginEvent
import app.login.bridge.LoginType
import com.dortefen.service.api.login.LoginInfo
import com.dortefen.service.api.login.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.wireLoggingSlots
import testing.wireLoginSlots

/**
 * The login service reached through its registry slot (AppServices.restClient), built as the
 * app's ServiceFactory kind 4 builds it, over the real login-info and user-info stores.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WBLoginManagerTest {
    /** The slots the service reads, set to the classes the app's factories build where still unset. */
    @Before
    fun services() {
        // As WubaApplication.onCreate does; the logger reports through crash reporting.
        wireLoggingSlots()
        wireLoginSlots()
    }

    /** Runs [block] on the main dispatcher, as the app's callers do, turning the main looper until it ends. */
    private fun <T> onMain(block: suspend () -> T): T = testing.onMain(block = block)

    @Test
    fun aStoredSessionIsUsedWithoutOpeningTheLoginPage() {
        val service = AppServices.restClient
        val manager = service.holder.value as WBLoginManager
        val info = LoginInfo("u7", "tk-7", 1700000000000L, LoginType.EMAIL)
        val user = UserInfo("Ada", 5L, "pic.png", "ada@mail.example")
        val changes = mutableListOf<Any?>()
        manager.register(LoginEvent.LOGIN_USER_TINFO_STATE_CHANGE) { changes += "user" }

        onMain { manager.authService.clear() }
        assertFalse("no session: not logged in", onMain { service.logout() })

        onMain { manager.authService.saveLoginInfo(info) }
        assertEquals(info, onMain { service.loadSession() })
        assertTrue("a stored userId counts as logged in", onMain { service.logout() })
        // Persisted: a new store reads it back from the login_info data store.
        assertEquals(info, onMain { LoginInfoStore().getLoginInfo() })
        // Logged in, so the stored session comes back at once, without opening core/login and
        // waiting for the login page's result.
        assertSame(info, onMain { service.setLoggedIn(true) })

        onMain { service.updateUserInfo(user) }
        assertEquals(user, onMain { service.refreshSession() })
        assertEquals(listOf<Any?>("user"), changes)
    }
}
