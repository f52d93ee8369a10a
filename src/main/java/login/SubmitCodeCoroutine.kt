/*
 * Builds and posts the register or password-reset request from the current UI state. The request
 * carries the email, the entered code and the password RSA-encrypted with the loaded public key.
 * CODE_REGISTER sends the token as password to /user/register, and CODE_FORGET_PWD sends it as
 * newPassword to /user/password/reset. Each of the two also tracks its submit click. The answer
 * goes to SendCodeCallback kind 1 and failures go to ErrorLogger kind 0.
 */
package login

import android.content.Context
import app.api.HttpMethod
import app.core.RsaCrypto
import app.login2.ActionType
import app.login5.AuthRequests
import java.util.HashMap

/**
 * 提交验证码和注册/重置密码请求的内部协程
 * 根据codeType区分：CODE_REGISTER -> 注册，CODE_FORGET_PWD -> 重置密码
 */
internal class SubmitCodeCoroutine(
    private val context: Context,
    private val codeType: ActionType,
    private val viewModel: VerifyCodeViewModel,
) {
    suspend fun run() {
        val requestParams = HashMap<String, String?>()
        val state = viewModel.uiState.value
        requestParams["email"] = state.email

        // Encrypted once before the branch, because both paths send the same token under different
        // keys.
        val token =
            RsaCrypto.encryptRsa(
                plain = state.pwd,
                pemOrDer = RsaCrypto.loadPublicKey(),
            )
        requestParams["verifyCode"] = state.emailCode

        val path =
            when (codeType) {
                ActionType.CODE_REGISTER -> {
                    requestParams["password"] = token
                    viewModel.track("login_signup_submit_click", null)
                    "/user/register"
                }
                ActionType.CODE_FORGET_PWD -> {
                    requestParams["newPassword"] = token
                    viewModel.track("login_forget_pw_submit_click", null)
                    "/user/password/reset"
                }
                else -> ""
            }

        AuthRequests.postAuthRequest(
            path = path,
            params = requestParams,
            method = HttpMethod.POST,
            onSuccess = SendCodeCallback(viewModel, codeType, 1),
            onFailure = ErrorLogger(viewModel, codeType, 0),
        )
    }
}
