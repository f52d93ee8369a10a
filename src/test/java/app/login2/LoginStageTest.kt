package app.login2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.compose.rememberNavController
import app.AppServices
import app.api.ApiRequest
import app.api.HttpMethod
import app.core.RsaCrypto
import app.login.WBLoginManager
import app.router.RouterState
import backend.AuthBackend
import com.dortefen.service.api.login.LoginInfo
import com.ok.intl.login.StageParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import nav.params.CommonParams
import network.SerializableRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.loadLoginModules
import testing.all
import testing.composeRoot
import testing.navHost
import testing.offerLocales
import testing.LocalBackendRule
import testing.idleTurn

/**
 * The login screen under the app's own Application and services, against the local backend: the
 * session service asks for a login, the router shows core/login at its email stage; an unknown
 * email leads to the register stage, a registered one to the password stage (the first commit's
 * navigateToStage), where a wrong password is refused and the right one ends the login, closes the
 * page and stores the session. The password field's remove button empties it.
 */
// The extra instrumented package gives this class its own sandbox (its own slots).
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.login2"], qualifiers = "en-rAE")
class LoginStageTest {
    class RecordingRoute(path: String, private val drawn: MutableList<String>) :
        SerializableRoute<JsonObject>(path, JsonObject.serializer()) {
        @Composable
        override fun Content(pathName: String, params: JsonObject?, commonParams: CommonParams) {
            drawn += if (params == null) pathName else "$pathName $params"
        }
    }

    @get:Rule
    val backend = LocalBackendRule()

    // An app locale being applied reaches the locale hook, as WubaMainActivity's
    // onConfigurationChanged delivers it.
    private fun idleUntil(done: () -> Boolean) =
        testing.idleUntil(onScreen = { shown() }, afterTurn = { activity?.let { offerLocales(it) } }, done = done)

    private var activity: ComponentActivity? = null

    private var shown: () -> Any? = { null }

    private fun <T> onMain(block: suspend () -> T): T =
        testing.onMain(onScreen = { shown() }, turn = { idleTurn { activity?.let { offerLocales(it) } } }, block = block)

    private fun nodes(activity: ComponentActivity) =
        composeRoot(activity.window.decorView)?.let { all(it.semanticsOwner.rootSemanticsNode) }.orEmpty()

    private fun texts(activity: ComponentActivity) =
        nodes(activity).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private fun shows(activity: ComponentActivity, text: String) = texts(activity).any { it == text }

    private fun type(activity: ComponentActivity, text: String) {
        nodes(activity).single { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun button(activity: ComponentActivity, text: String) =
        nodes(activity).first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } }

    private fun tap(activity: ComponentActivity, text: String) {
        button(activity, text).config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Creates an account through the backend's own register endpoints, as the app's code stage would. */
    private fun register(email: String, password: String) = onMain {
        val http = AppServices.http.getConfig()
        http.send(ApiRequest("/auth/user/send/email_code", HttpMethod.POST, body = """{"email":"$email","type":"register"}"""))
        val code = AuthBackend.sentCode(email)!!
        val answer = http.send(ApiRequest("/auth/user/register", HttpMethod.POST,
            body = """{"email":"$email","verifyCode":"$code","password":"${RsaCrypto.encryptRsa(password, AuthBackend.publicKey)}"}"""))
        Json.parseToJsonElement(answer.data!!).jsonObject["data"]!!.jsonObject["uid"]!!.jsonPrimitive.content
    }

    @Test
    fun emailStageLeadsToRegisterOrPasswordAndTheRightPasswordStoresTheSession() {
        val uid = register("ada@mail.example", "s3cret-pw")
        loadLoginModules()
        val drawn = mutableListOf<String>()
        val routes = listOf(RecordingRoute("core/main", drawn), RecordingRoute("core/common", drawn), LoginStageDestination("core/login", StageParams.serializer(), "login"))
        val navHost = navHost()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        this.activity = activity
        activity.setContent {
            navHost(rememberNavController(), "core/main", Modifier, routes, null, currentComposer, 0)
        }
        // What a timed-out wait reports: the texts on screen and the back stack.
        shown = { texts(activity) + RouterState.state.value?.first?.get()?.currentBackStack?.value?.map { it.destination.route } }
        idleUntil { drawn.contains("core/main") }
        val manager = AppServices.restClient.holder.value as WBLoginManager
        onMain { manager.authService.clear() }

        // A caller needing a login: the session service opens core/login and waits.
        val login = CoroutineScope(Dispatchers.Main).async { AppServices.restClient.setLoggedIn(true) }
        idleUntil { shows(activity, "Continue") }
        // The terms line comes from the backend's login page config.
        idleUntil { texts(activity).any { it.contains("Privacy Policy") } }
        // The hub's terms line names both documents. Its links are spans of one clickable text, which
        // can't be tapped here: Robolectric lays text out with zero-width glyphs, so no position maps
        // to a span's offset.
        assertTrue(texts(activity).any { it.contains("Terms of Use") })

        // A malformed email keeps the button disabled and shows the hint.
        type(activity, "ada@")
        assertTrue(shows(activity, "Please enter a valid email address"))
        assertTrue(button(activity, "Continue").config.contains(SemanticsProperties.Disabled))
        // The clear icon (the first commit's login/ActionInvoker kind 0) empties the field.
        nodes(activity).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Clear") == true }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", nodes(activity).single { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsProperties.EditableText].text)

        // An unknown email leads to the register stage; back returns to the email stage.
        type(activity, "new.user@mail.example")
        tap(activity, "Continue")
        idleUntil { shows(activity, "Set a password") }
        assertTrue(shows(activity, "new.user@mail.example"))
        onMain { activity.onBackPressedDispatcher.onBackPressed() }
        idleUntil { shows(activity, "Continue") }

        // A registered email leads to the password stage (AppScreens' navigateToStage), titled
        // with the email.
        type(activity, "ada@mail.example")
        tap(activity, "Continue")
        idleUntil { shows(activity, "Forgot password?") }
        assertTrue(shows(activity, "ada@mail.example"))

        // A wrong password is refused with the backend's message in a dialog; the login is still
        // pending. OK dismisses it.
        type(activity, "wrong")
        tap(activity, "Continue")
        fun dialogTexts() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
            ?.let { composeRoot(it) }?.let { all(it.semanticsOwner.rootSemanticsNode) }.orEmpty()
        idleUntil { dialogTexts().any { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Wrong password" } } }
        assertFalse(login.isCompleted)
        dialogTexts().first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { dialogTexts().isEmpty() }
        // The field's remove button (PasswordViewModelAction kind 1) empties the password: Continue waits for one.
        nodes(activity).first { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Remove") }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { button(activity, "Continue").config.contains(SemanticsProperties.Disabled) }

        // The right one completes the login: the page closes and the session is stored.
        type(activity, "s3cret-pw")
        tap(activity, "Continue")
        idleUntil { login.isCompleted }
        val info = login.getCompleted()!!
        assertEquals(uid, info.userId)
        assertEquals(info, onMain<LoginInfo?> { manager.authService.getLoginInfo() })
        assertTrue(onMain { AppServices.restClient.logout() })
        idleUntil { RouterState.state.value!!.first.get()!!.currentBackStack.value.last().destination.route!!.startsWith("core/main") }
        activity.setContent { }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
