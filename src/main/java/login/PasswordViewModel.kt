package login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.AppServices
import app.analytics.AnalyticsEvent
import app.api.HttpMethod
import app.login2.LoginRunner
import app.login2.Success
import app.login3.LoginInfoParser
import app.login5.AuthRequests
import auth.state.EmailLoginState
import auth.state.ToastState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * The email-login stage: the email found registered on the email stage and the password typed
 * here. [login] posts both to `/auth/user/login`; a body with code 200 carries the login info,
 * which completes the pending [LoginRunner.loginDeferred] with [Success].
 */
internal class PasswordViewModel : ViewModel() {
    /** The tag its request failures are logged under (NotificationActionFunction's logging kind). */
    @JvmField val TAG = "PasswordViewModel"

    companion object {
        /** Logs a failed request's [phase] and [message] as an error. */
        @JvmStatic
        fun logError(viewModel: PasswordViewModel, phase: String, message: String) {
            android.util.Log.e(viewModel.TAG, "$phase: $message")
        }
    }

    @JvmField val state = MutableStateFlow(EmailLoginState("", "", true, false, false, false, null))

    fun setEmail(email: String) = state.update { it.copy(email = email, isEmailValid = email.isNotEmpty()) }

    /** Stores the password; any earlier wrong-password mark is cleared. */
    fun onPasswordInput(password: String) =
        state.update { it.copy(pwd = password, isPwdValid = password.isNotEmpty(), pwdError = false) }

    /** The password as LocationCallbackBundle kind 11 stores it. */
    fun updatePassword(password: String) = onPasswordInput(password)

    fun trackEvent(event: String, params: Map<String, String?>?) {
        viewModelScope.launch { AppServices.analyticsTracker.track(AnalyticsEvent(event, params)) }
    }

    /** Does nothing while a login request is running or without a password. */
    fun login() {
        val current = state.value
        if (current.isLoading || !current.isPwdValid) return
        state.update { it.copy(isLoading = true, toastState = null) }
        trackEvent("login_login_submit_click", null)
        viewModelScope.launch { submitLogin(null) }
    }

    /** Posts the email and password typed (also the hub SwitchThunk's login submit; [context] is not needed). */
    suspend fun submitLogin(context: android.content.Context?) {
        val current = state.value
        val params = hashMapOf<String, String?>("email" to current.email, "password" to current.pwd)
        AuthRequests.postAuthRequest("/user/login", params, HttpMethod.POST, ::onAnswer) { message, _, _ ->
            state.update { it.copy(isLoading = false, toastState = ToastState(message ?: "")) }
        }
    }

    private fun onAnswer(body: String) {
        val json = try { JSONObject(body) } catch (e: JSONException) { null }
        val loginInfo = json?.takeIf { it.optString("code") == "200" }?.let { LoginInfoParser.parseLoginInfo(it) }
        if (loginInfo == null) {
            // A wrong password (or any refusal) keeps the stage open with the backend's message.
            state.update { it.copy(isLoading = false, pwdError = true, toastState = ToastState(json?.optString("msg") ?: body)) }
            return
        }
        state.update { it.copy(isLoading = false) }
        AppServices.cityNavigator.log("Login.LoginConnector", null) { "login success" }
        LoginRunner.loginDeferred?.complete(Success(loginInfo))
        // Closes the login page, as the register flow's success does.
        viewModelScope.launch { AppServices.resourceProvider.submit() }
    }
}
