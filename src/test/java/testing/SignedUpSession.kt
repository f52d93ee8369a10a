package testing

import app.AppServices
import app.api.ApiRequest
import app.api.HttpMethod
import app.core.RsaCrypto
import app.login.WBLoginManager
import app.login.bridge.LoginType
import backend.AuthBackend
import com.dortefen.service.api.login.LoginInfo
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** The body of the app's POST of [body] to the backend's [path]. */
fun postToBackend(path: String, body: String): String =
    onMain { AppServices.http.getConfig().send(ApiRequest(path, HttpMethod.POST, body = body)) }.data!!

/**
 * Signs [email] up through the backend's own register endpoints and stores the session it answers
 * as a login stores it, so the app's later requests name that user.
 */
fun storeSignedUpSession(email: String): LoginInfo {
    postToBackend("/auth/user/send/email_code", """{"email":"$email","type":"register"}""")
    val session = Json.parseToJsonElement(postToBackend("/auth/user/register",
        """{"email":"$email","verifyCode":"${AuthBackend.sentCode(email)}","password":"${RsaCrypto.encryptRsa("pw-123456", AuthBackend.publicKey)}"}"""))
        .jsonObject["data"]!!.jsonObject
    val info = LoginInfo(session["uid"]!!.jsonPrimitive.content, session["tk"]!!.jsonPrimitive.content, System.currentTimeMillis(), LoginType.EMAIL)
    onMain { (AppServices.restClient.holder.value as WBLoginManager).authService.saveLoginInfo(info) }
    return info
}
