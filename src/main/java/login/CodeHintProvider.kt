/*
 * Builds the email-field hint text each time it is invoked. kind 0 gives the registration wording
 * and any other kind gives the forgot-password wording. A CODE_CHANGE code type overrides both
 * with the new-email prompt. Strings are read from the context's resources on every call.
 */
package login

import android.content.Context
import app.login2.ActionType
import com.ok.intl.R

/**
 * 提供不同Code类型下的注册和忘记密码的 hint 文本。
 * kind=0：提供注册相关的 hint 文本
 * kind=1：提供忘记密码相关的 hint 文本
 */
internal class CodeHintProvider(
    private val codeType: ActionType,
    private val context: Context,
    private val kind: Int,
) : Function0<String> {
    override fun invoke(): String {
        // Any kind other than 0, not only 1, gets the forgot-password hint.
        return when (kind) {
            0 -> getRegistrationHint()
            else -> getForgetPasswordHint()
        }
    }

    // 获取注册相关的 hint 文本
    private fun getRegistrationHint(): String {
        return if (codeType == ActionType.CODE_CHANGE) {
            context.resources.getString(R.string.input_new_email)
        } else {
            context.resources.getString(R.string.email_to_register)
        }
    }

    // 获取忘记密码相关的 hint 文本
    private fun getForgetPasswordHint(): String {
        return if (codeType == ActionType.CODE_CHANGE) {
            context.resources.getString(R.string.input_new_email)
        } else {
            context.resources.getString(R.string.email_to_update_pwd)
        }
    }
}
