/*
 * Handles the answer to the register or reset-password request, and also tracks password
 * visibility toggles. For request answers it clears loading and parses the body as JSON. On code
 * "200" it launches in viewModelScope to parse login info, complete the pending login with
 * Success, and call the resource provider's submit. Any other code, or a body that is not JSON,
 * goes to reportSendFailure, which shows the message as a toast.
 */
package login

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.AppServices
import app.login2.ActionType
import app.login2.LoginRunner
import app.login2.Success
import app.login3.LoginInfoParser.buildParamMap
import app.login3.LoginInfoParser.parseLoginInfo
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * 注册/重置密码请求结果的回调，以及密码可见性切换的追踪。
 * kind=0 处理密码可见性切换（Boolean），其他 kind 处理请求结果（String）。
 */
internal class SendCodeCallback(
    private val viewModel: VerifyCodeViewModel,
    private val codeType: ActionType,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (kind) {
            // kind 0 expects a Boolean and any other kind a String; a wrong type throws
            // ClassCastException.
            0 -> togglePwdVisible(result as Boolean)
            else -> sendCode(result as String)
        }
    }

    // 追踪密码可见性切换
    private fun togglePwdVisible(isVisible: Boolean) {
        val trackKey =
            when (codeType) {
                ActionType.CODE_REGISTER -> "login_signup_password_visible_click"
                ActionType.CODE_FORGET_PWD -> "login_forget_pw_password_visible_click"
                else -> ""
            }
        viewModel.track(trackKey, buildParamMap("visible_status", isVisible))
    }

    private fun sendCode(result: String) {
        Log.i(viewModel.tag, "sendRegistCode result: $result")
        // Loading is cleared before parsing, so the spinner stops whatever the outcome.
        viewModel.uiState.value =
            viewModel.uiState.value.copy(
                isLoading = false,
            )

        try {
            val jsonObject = JSONObject(result)
            val code = jsonObject.optString("code")
            // Compared as text: optString returns "" for a missing code, so such a body takes the
            // failure branch.
            if (code == "200") {
                Log.i(viewModel.tag, "sendRegistCode : ${jsonObject.optString("msg")}")
                viewModel.viewModelScope.launch {
                    val loginInfo = parseLoginInfo(jsonObject)
                    if (loginInfo != null) {
                        AppServices.cityNavigator.log("Login.LoginConnector", null) {
                            "login success"
                        }
                        LoginRunner.loginDeferred?.complete(
                            Success(loginInfo),
                        )
                    }
                    // Runs whether or not login info was parsed.
                    AppServices.resourceProvider.submit()
                }
            } else {
                val msg = jsonObject.optString("msg")
                // optInt returns 0 when code is missing or not numeric.
                val statusCode = jsonObject.optInt("code")
                reportSendFailure(viewModel, msg, statusCode, codeType)
            }
        } catch (e: JSONException) {
            reportSendFailure(
                viewModel,
                "response is :$result, error is: ${e.stackTraceToString()}",
                null,
                codeType,
            )
        }
    }

}
