package app.login2

import androidx.activity.ComponentActivity
import app.AppServices
import app.login.WBLoginManager
import com.ok.intl.login.StageParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.LocalBackendRule
import testing.drawHost
import testing.idleUntil
import testing.loadLoginModules
import testing.offerLocales
import testing.onMain
import testing.texts
import testing.textsOf

/**
 * The login gate when the activity goes while its login page is open: the pending login ends as
 * cancelled, and the next gate opens a new login page instead of waiting on the old one.
 */
// Its own sandbox: Koin's compose scope is kept per sandbox, and LoginStageTest starts another Koin.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.login"], qualifiers = "en-rAE")
class LoginGateTest {
    @get:Rule
    val backend = LocalBackendRule()

    @Test
    fun aLoginPageGoneWithItsActivityEndsThePendingLoginAndTheNextGateOpensAnother() {
        loadLoginModules()
        onMain { (AppServices.restClient.holder.value as WBLoginManager).authService.clear() }
        val logins = (1..2).map {
            val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
            val activity = controller.get()
            drawHost(activity, listOf(LoginStageDestination("core/login", StageParams.serializer(), "login")))
            val login = CoroutineScope(Dispatchers.Main).async { AppServices.restClient.setLoggedIn(true) }
            // The page's config request has its answer before the activity goes (none is left waiting).
            idleUntil(afterTurn = { offerLocales(activity) }) { textsOf(texts(activity)).any { it.contains("Privacy Policy") } }
            controller.pause().stop().destroy()
            idleUntil { login.isCompleted }
            login.getCompleted()
        }
        assertEquals(listOf(null, null), logins)
    }
}
