/*
 * Registers a user through the app's HTTP config: an email code first, then a register call with
 * an RSA-encrypted password. It then loads the login modules, shows a core/login host and opens it
 * at the change stage. Field 0 takes the old password and field 1 the new one. The router
 * callback's map marks the page closed, and logging in with the new password must return the
 * registered uid.
 */
package login

import app.AppServices
import app.api.ApiRequest
import app.api.HttpMethod
import app.core.RsaCrypto
import app.login2.LoginStageDestination
import app.login2.RegisterStageDriver
import backend.AuthBackend
import com.ok.intl.login.StageParams
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.loadLoginModules
import testing.shown
import testing.showHost
import testing.tap

/**
 * The settings' password entry opens core/login at the change stage with the user's email: a wrong
 * old password is refused with the backend's message; the right one sets the new password, and the
 * page closes with the result the settings page reads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["login"], qualifiers = "en-rAE")
class ChangePasswordTest : RegisterStageDriver() {
    /**
     * Posts the body to the path on the main thread and returns the response; callers read its
     * data.
     */
    private fun send(path: String, body: String) = onMain { AppServices.http.getConfig().send(ApiRequest(path, HttpMethod.POST, body = body)) }

    /**
     * Reads data.uid from a JSON body; each !! makes a missing body or key fail the test.
     */
    private fun uid(body: String?) = Json.parseToJsonElement(body!!).jsonObject["data"]!!.jsonObject["uid"]!!.jsonPrimitive.content

    @Test
    fun theOldPasswordAndANewOneChangeIt() {
        val email = "pw.user@mail.example"
        send("/auth/user/send/email_code", """{"email":"$email","type":"register"}""")
        // The verify code is the one the auth backend recorded for this email, and the password is
        // encrypted with the backend's public key.
        val uid = uid(send("/auth/user/register", """{"email":"$email","verifyCode":"${AuthBackend.sentCode(email)}","password":"${RsaCrypto.encryptRsa("old-pass", AuthBackend.publicKey)}"}""").data)
        loadLoginModules()
        activity = showHost(LoginStageDestination("core/login", StageParams.serializer(), "login"))
        var result: Any? = null
        onMain { AppServices.router.openWithParams("core/login", hashMapOf("email" to email, "currentStage" to "change")) { result = it } }
        idleUntil { shown(activity!!, "Change your password") && !shown(activity!!, "Continue") }
        type(0, "wrong-pass")
        type(1, "s3cond-pass")
        tap(activity!!, "Save password")
        idleUntil { shown(activity!!, "Wrong password") }
        type(0, "old-pass")
        tap(activity!!, "Save password")
        idleUntil { result != null }
        assertEquals(hashMapOf<String, Any?>("result" to "true", "sence" to "change"), result)
        assertEquals(uid, uid(send("/auth/user/login", """{"email":"$email","password":"s3cond-pass"}""").data))
    }
}
