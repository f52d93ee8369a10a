package login

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.AppServices
import app.analytics.AnalyticsEvent
import app.api.HttpMethod
import app.core.RsaCrypto
import app.login2.ActionType
import app.login5.AuthRequests
import app.rn.bridge.LogMessageSupplier
import auth.state.ChangePwdState
import auth.state.ToastState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * The change- and add-password stages of `core/login` (CODE_CHANGE, CODE_ADD), opened from the
 * settings' password entry with the user's email: the old password (change only) and the new one.
 * [submit] posts them RSA-encrypted to `/auth/user/password/change` or `/auth/user/password/add`;
 * a body with code 200 closes the page with the result `{result: "true", sence: change|add}` for
 * the settings page. di4 kind 9 builds it.
 */
class LoginViewModel : ViewModel() {
    val logTag: String = "Login.ChangePwd"

    @JvmField
    val state = MutableStateFlow(ChangePwdState("", "", false, "", false, false, null))

    fun setEmail(email: String) = state.update { it.copy(email = email) }

    fun setOldPassword(password: String) = state.update { it.copy(oldPwd = password, isOldPwdValid = password.isNotEmpty()) }

    /** Stores the new password; its validity comes through PasswordVisibilityCallback kind 0. */
    fun setNewPassword(password: String) = state.update { it.copy(newPwd = password) }

    fun setLoading(loading: Boolean) = state.update { it.copy(isLoading = loading) }

    fun trackEvent(event: String, params: Map<String, String?>?) {
        viewModelScope.launch { AppServices.analyticsTracker.track(AnalyticsEvent(event, params)) }
    }

    /** Does nothing while a request runs, without a valid new password, or (change) without the old one. */
    fun submit(type: ActionType) {
        val current = state.value
        val change = type == ActionType.CODE_CHANGE
        if (current.isLoading || !current.isNewPwdValid || (change && !current.isOldPwdValid)) return
        setLoading(true)
        viewModelScope.launch {
            val key = RsaCrypto.loadPublicKey()
            val params = hashMapOf<String, String?>("email" to current.email, "newPassword" to RsaCrypto.encryptRsa(current.newPwd, key))
            if (change) params["oldPassword"] = RsaCrypto.encryptRsa(current.oldPwd, key)
            val path = if (change) "/user/password/change" else "/user/password/add"
            AuthRequests.postAuthRequest(path, params, HttpMethod.POST, { onAnswer(type, it) }, app.chat.startup.ErrorCallbackLambda.loginFailure(this@LoginViewModel, kotlin.jvm.internal.Ref.ObjectRef()))
        }
    }

    private fun onAnswer(type: ActionType, body: String) {
        Log.i(logTag, "changePwd result: $body")
        val json = try { JSONObject(body) } catch (e: JSONException) { null }
        if (json?.optString("code") != "200") {
            onRequestFailed(this, null, json?.optString("msg") ?: body, json?.optInt("code"))
            return
        }
        state.update { it.copy(isLoading = false, toastState = ToastState(json.optString("msg"))) }
        val result = hashMapOf("result" to "true", "sence" to type.key)
        AppServices.cityNavigator.debug(logTag, null, LogMessageSupplier(result, 1))
        viewModelScope.launch { AppServices.resourceProvider.submit(result) }
    }

    companion object {
        /** A refused or failed request keeps the stage open with the message. */
        @JvmStatic
        fun onRequestFailed(viewModel: LoginViewModel, error: String?, message: String?, httpStatusCode: Int?) {
            Log.i(viewModel.logTag, "changePwd failed: $error, $message, $httpStatusCode")
            viewModel.state.update { it.copy(isLoading = false, toastState = ToastState(message ?: "")) }
        }
    }
}
