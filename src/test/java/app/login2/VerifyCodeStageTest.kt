package app.login2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.AppServices
import app.api.ApiRequest
import app.api.HttpMethod
import app.login.WBLoginManager
import app.core.RsaCrypto
import auth.state.UiAction
import backend.AnalyticsBackend
import backend.AuthBackend
import com.dortefen.service.api.login.LoginInfo
import com.ok.intl.login.StageParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive
import login.VerifyCodeViewModel
import ok.feature.lambda.SwitchLambda
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.loadLoginModules
import testing.LocalBackendRule
import testing.idleOffering
import testing.idleTurn
import testing.leaveHost
import testing.offerLocales
import testing.shown
import testing.showHost
import testing.tap
import testing.texts

/**
 * The register stage of core/login (VerifyCodeViewModel) under the app's Application and services,
 * against the local backend: an unknown email continues to the stage, which sends a code to it.
 * The tests below drive it; each test class has its own sandbox (its own slots), through its extra
 * instrumented package (one without clock reads: an instrumented class reads Robolectric's clock,
 * the others the wall clock, and the countdown compares the two).
 */
abstract class RegisterStageDriver {
    @get:Rule
    val backend = LocalBackendRule()

    protected var activity: ComponentActivity? = null

    protected fun idleUntil(done: () -> Boolean) = idleOffering({ activity }, done = done)

    protected fun <T> onMain(block: suspend () -> T): T =
        testing.onMain(turn = { idleTurn { activity?.let { offerLocales(it) } } }, block = block)

    /** Types [text] into the [index]th enabled text field on screen. */
    protected fun type(index: Int, text: String) {
        texts(activity!!).filter { it.config.getOrNull(SemanticsActions.SetText) != null && !it.config.contains(SemanticsProperties.Disabled) }[index]
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Asks for a login and continues from the email stage with [email] to the register stage, whose code was sent. */
    protected fun openRegisterStage(email: String): Deferred<Any?> = openStage(email, "Set a password").also {
        idleUntil { shown(activity!!, "A verification code has been sent to your email") }
        assertTrue(shown(activity!!, email))
    }

    protected fun openStage(email: String, title: String): Deferred<Any?> {
        loadLoginModules()
        activity = showHost(LoginStageDestination("core/login", StageParams.serializer(), "login"))
        // The device is online: Android tells the app's network callback so, Robolectric doesn't (the code
        // stage shows a request's message only while online, else the no-network text).
        app.core2.NetworkMonitor().onAvailable(org.robolectric.shadows.ShadowNetwork.newInstance(1))
        onMain { (AppServices.restClient.holder.value as WBLoginManager).authService.clear() }
        val login = CoroutineScope(Dispatchers.Main).async { AppServices.restClient.setLoggedIn(true) }
        idleUntil { shown(activity!!, "Continue") }
        type(0, email)
        tap(activity!!, "Continue")
        idleUntil { shown(activity!!, title) }
        return login
    }

    /** Signs [email] up with the code sent to it and the password "n3w-pass"; the login info the gate hands back. */
    protected fun signUp(email: String): LoginInfo {
        val login = openRegisterStage(email)
        // The send button (the code row's read-only field) counts down until a code may be sent again.
        idleUntil { texts(activity!!).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text?.endsWith("s to resend") == true } }
        type(0, AuthBackend.sentCode(email)!!)
        type(1, "n3w-pass")
        tap(activity!!, "Continue")
        idleUntil { login.isCompleted }
        return login.getCompleted() as LoginInfo
    }

    @After
    fun leave() = leaveHost(activity)
}

/**
 * The app's requests carry its common parameters (CommonParams: user id and ticket of the site, device,
 * locale) as headers: after signing up, the user center answers for the new user; signed out, for nobody.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.holder"])
class CommonHeadersTest : RegisterStageDriver() {
    private fun userCenter() = Json.parseToJsonElement(
        onMain { AppServices.http.getConfig().send(ApiRequest("/ucenter/index")) }.data!!
    ).jsonObject["data"]!!.jsonObject

    @Test
    fun requestsNameTheSignedInUser() {
        val info = signUp("headers.user@mail.example")
        val signedIn = userCenter()
        assertEquals(true, signedIn["isLogin"]!!.jsonPrimitive.boolean)
        assertEquals(info.userId, signedIn["headerInfo"]!!.jsonObject["userId"]!!.jsonPrimitive.content)
        onMain { (AppServices.restClient.holder.value as WBLoginManager).authService.clear() }
        assertEquals(false, userCenter()["isLogin"]!!.jsonPrimitive.boolean)
    }
}

/** The code sent and a new password sign the user up and in. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.ui.input"])
class VerifyCodeStageTest : RegisterStageDriver() {
    @Test
    fun theSentCodeAndAPasswordSignUpAndSignIn() {
        val info = signUp("new.user@mail.example")
        // The typed password showed its remove button, reported once shown (ConnectionSection's effect).
        idleUntil { AnalyticsBackend.events().any { "eventName=login_signup_password_remove_show" in it } }
        val manager = AppServices.restClient.holder.value as WBLoginManager
        assertEquals(info, onMain<LoginInfo?> { manager.authService.getLoginInfo() })
        // The password reached the backend (encrypted) as typed: it signs the new account in.
        val answer = onMain {
            AppServices.http.getConfig().send(ApiRequest("/auth/user/login", HttpMethod.POST,
                body = """{"email":"new.user@mail.example","password":"n3w-pass"}"""))
        }
        assertEquals(info.userId, Json.parseToJsonElement(answer.data!!).jsonObject["data"]!!.jsonObject["uid"]!!.jsonPrimitive.content)
    }
}

/** A code other than the one sent is refused with the backend's message; the stage stays open. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["auth.state"])
class WrongCodeTest : RegisterStageDriver() {
    @Test
    fun aWrongCodeIsRefused() {
        val login = openRegisterStage("other.user@mail.example")
        val wrong = if (AuthBackend.sentCode("other.user@mail.example") == "123456") "654321" else "123456"
        type(0, wrong)
        type(1, "n3w-pass")
        tap(activity!!, "Continue")
        idleUntil { shown(activity!!, "Wrong verification code") }
        assertFalse(login.isCompleted)
        assertTrue(shown(activity!!, "Set a password"))
    }

    /** A code send answered with a body that is not JSON fails like a refused one: the button offers to send again. */
    @Test
    fun aSendAnsweredWithoutJsonFails() {
        val viewModel = VerifyCodeViewModel().apply { uiState.value = uiState.value.copy(isLoading = true) }
        onMain { SwitchLambda(viewModel, Ref.ObjectRef<String?>(), ActionType.CODE_REGISTER, 15)("<html>busy</html>") }
        assertEquals(UiAction.RESEND, viewModel.uiState.value.verifyCodeState)
        assertFalse(viewModel.uiState.value.isLoading)
    }
}

/** Forgot password on the password stage: the code sent and a new password reset it and sign in. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.core"], qualifiers = "en-rAE")
class ResetPasswordByCodeTest : RegisterStageDriver() {
    @Test
    fun theSentCodeAndANewPasswordResetIt() {
        val email = "ada@mail.example"
        onMain {
            val http = AppServices.http.getConfig()
            http.send(ApiRequest("/auth/user/send/email_code", HttpMethod.POST, body = """{"email":"$email","type":"register"}"""))
            http.send(ApiRequest("/auth/user/register", HttpMethod.POST,
                body = """{"email":"$email","verifyCode":"${AuthBackend.sentCode(email)}","password":"${RsaCrypto.encryptRsa("old", AuthBackend.publicKey)}"}"""))
        }
        val login = openStage(email, "Forgot password?")
        tap(activity!!, "Forgot password?")
        idleUntil { shown(activity!!, "Set a new password") && AuthBackend.sentCode(email) != null }
        type(0, AuthBackend.sentCode(email)!!)
        type(1, "brand-new")
        tap(activity!!, "Continue")
        idleUntil { login.isCompleted }
        val answer = onMain {
            AppServices.http.getConfig().send(ApiRequest("/auth/user/login", HttpMethod.POST, body = """{"email":"$email","password":"brand-new"}"""))
        }
        assertEquals((login.getCompleted() as LoginInfo).userId, Json.parseToJsonElement(answer.data!!).jsonObject["data"]!!.jsonObject["uid"]!!.jsonPrimitive.content)
    }
}
