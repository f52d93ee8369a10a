package account.profile.edit

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.rememberNavController
import app.AppServices
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.robolectric.shadows.ShadowDialog
import app.router.RouterState
import app.login.WBLoginManager
import app.login.bridge.LoginType
import app.login2.LoginStageDestination
import com.ok.intl.login.StageParams
import testing.loadLoginModules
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
import testing.postToBackend
import testing.storeSignedUpSession

/**
 * Account settings (core/accountSettings) under the app's own Application, opened through the
 * router behind the login gate with a stored session, as the Mine tab's Account entry opens it.
 */
abstract class AccountSettingsDriver {
    /** Records what it was drawn with. */
    class RecordingRoute(path: String, private val drawn: MutableList<String>) : SerializableRoute<JsonObject>(path, JsonObject.serializer()) {
        @Composable
        override fun Content(pathName: String, params: JsonObject?, commonParams: CommonParams) {
            drawn += pathName
        }
    }

    @get:Rule
    val backend = LocalBackendRule()

    protected var activity: ComponentActivity? = null

    /** Turns the main looper until [done] holds, delivering applied app locales as in MineTabTest. */
    protected fun idleUntil(done: () -> Boolean) = testing.idleUntil(afterTurn = { activity?.let { offerLocales(it) } }, done = done)

    protected fun <T> onMain(block: suspend () -> T): T =
        testing.onMain(turn = { idleTurn { activity?.let { offerLocales(it) } } }, block = block)

    protected fun nodes() = all(composeRoot(activity!!.window.decorView)!!.semanticsOwner.rootSemanticsNode)

    protected fun currentRoute() = RouterState.state.value!!.first.get()!!.currentBackStackEntry?.destination?.route?.substringBefore('?')

    /** Opens account settings from the Mine tab (drawn by a recording page) with [session] stored, [more] pages beside. */
    protected fun openAccountSettings(session: LoginInfo, vararg more: SerializableRoute<*>) {
        val manager = AppServices.restClient.holder.value as WBLoginManager
        onMain { manager.authService.saveLoginInfo(session) }
        assertEquals(true, onMain { AppServices.restClient.logout() })
        val drawn = mutableListOf<String>()
        val routes = listOf(RecordingRoute("core/mine", drawn), ProfileDestination("core/accountSettings", hostName = "settings")) + more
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
    }

    /** Taps [entry], then Confirm in the popup it opens. */
    protected fun tapAndConfirm(entry: String) {
        nodes().first { it.says(entry) }.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val popup = all(composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.rootSemanticsNode)
        popup.first { it.says("Confirm") && it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
    }
}

/** Log out, confirmed in its popup, ends the session through the login service and goes back. */
// Its own sandbox (another instrumented package list than EditProfileTest's), so its slots are its own.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["account.profile"])
class AccountSettingsTest : AccountSettingsDriver() {
    @Test
    fun logOutEndsTheSessionAndGoesBack() {
        openAccountSettings(LoginInfo("u7", "tk-7", 1700000000000L, LoginType.EMAIL))
        tapAndConfirm("Log out")
        idleUntil { currentRoute() == "core/mine" }
        assertEquals(false, onMain { AppServices.restClient.logout() })
    }
}

/**
 * Log out and delete account, confirmed, deletes the signed-up user's account on the backend (its
 * email is free again), ends the session and goes back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["account.profile", "app.mine.net"], qualifiers = "en-rAE")
class DeleteAccountTest : AccountSettingsDriver() {
    @Test
    fun deleteAccountDeletesItOnTheBackendAndGoesBack() {
        val email = "gone@mail.example"
        openAccountSettings(storeSignedUpSession(email))

        tapAndConfirm("Log out and delete account")
        idleUntil { currentRoute() == "core/mine" }
        assertEquals(false, onMain { AppServices.restClient.logout() })
        assertEquals(false, Json.parseToJsonElement(postToBackend("/auth/user/valid/email", """{"email":"$email"}""")).jsonObject["data"]!!.jsonPrimitive.content.toBoolean())
    }
}

/**
 * Signed up by email (the app has fetched the account's info), the password entry offers to change
 * the password and opens core/login's change stage for the user's email.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["account.profile", "app.login2"], qualifiers = "en-rAE")
class PasswordEntryTest : AccountSettingsDriver() {
    private val email = "entry@mail.example"

    @Test
    fun passwordEntryOpensTheChangeStageForTheUsersEmail() {
        val session = storeSignedUpSession(email)
        onMain { AppServices.restClient.addStateListener(null) }
        idleUntil { (AppServices.restClient.holder.value as WBLoginManager).sessionManager.userInfo?.email == email }
        loadLoginModules()
        openAccountSettings(session, LoginStageDestination("core/login", StageParams.serializer(), "login"))

        idleUntil { nodes().any { it.says("Change your password") } }
        nodes().first { it.says("Change your password") }.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { currentRoute() == "core/login" && nodes().any { it.says(email) } }
    }
}
