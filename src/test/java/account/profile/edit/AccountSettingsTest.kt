package account.profile.edit

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.navigation.compose.rememberNavController
import app.AppServices
import app.router.RouterState
import app.login.WBLoginManager
import app.login.bridge.LoginType
import com.dortefen.service.api.login.LoginInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.mine.net.AccountSettingsLambda
import kotlinx.serialization.json.JsonObject
import nav.params.CommonParams
import network.SerializableRoute
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.Rule
import testing.LocalBackendRule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.all
import testing.composeRoot
import testing.navHost
import testing.says
import testing.offerLocales
import testing.idleTurn

/**
 * Account settings (core/accountSettings) under the app's own Application, opened through the
 * router behind the login gate with a stored session, as the Mine tab's Account entry opens it:
 * Log out ends the session through the login service and goes back.
 */
// Its own sandbox (another instrumented package list than EditProfileTest's), so its slots are its own.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["account.profile"])
class AccountSettingsTest {
    /** Records what it was drawn with. */
    class RecordingRoute(path: String, private val drawn: MutableList<String>) : SerializableRoute<JsonObject>(path, JsonObject.serializer()) {
        @Composable
        override fun Content(pathName: String, params: JsonObject?, commonParams: CommonParams) {
            drawn += pathName
        }
    }

    @get:Rule
    val backend = LocalBackendRule()

    private var activity: ComponentActivity? = null

    /** Turns the main looper until [done] holds, delivering applied app locales as in MineTabTest. */
    private fun idleUntil(done: () -> Boolean) = testing.idleUntil(afterTurn = { activity?.let { offerLocales(it) } }, done = done)

    private fun <T> onMain(block: suspend () -> T): T =
        testing.onMain(turn = { idleTurn { activity?.let { offerLocales(it) } } }, block = block)

    private fun nodes() = all(composeRoot(activity!!.window.decorView)!!.semanticsOwner.rootSemanticsNode)

    private fun currentRoute() = RouterState.state.value!!.first.get()!!.currentBackStackEntry?.destination?.route?.substringBefore('?')

    @Test
    fun logOutEndsTheSessionAndGoesBack() {
        val manager = AppServices.restClient.holder.value as WBLoginManager
        onMain { manager.authService.saveLoginInfo(LoginInfo("u7", "tk-7", 1700000000000L, LoginType.EMAIL)) }
        assertEquals(true, onMain { AppServices.restClient.logout() })
        val drawn = mutableListOf<String>()
        val routes = listOf(RecordingRoute("core/mine", drawn), ProfileDestination("core/accountSettings", hostName = "settings"))
        val navHost = navHost()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        this.activity = activity
        activity.setContent {
            navHost(rememberNavController(), "core/mine", Modifier, routes, null, currentComposer, 0)
        }
        idleUntil { drawn.isNotEmpty() }

        // As AccountSettingsLambda opens it from the Mine tab.
        CoroutineScope(Dispatchers.Main).launch { AccountSettingsLambda()(this) }
        idleUntil { nodes().any { it.says("Log out") } }
        assertEquals("core/accountSettings", currentRoute())

        nodes().first { it.says("Log out") }.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { currentRoute() == "core/mine" }
        assertEquals(false, onMain { AppServices.restClient.logout() })
    }
}
