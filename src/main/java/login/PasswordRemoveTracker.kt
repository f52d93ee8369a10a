/*
 * Handles the password-field clear button on the register and forgot-password screens. kind 0
 * empties the stored password and tracks the click. Any other kind only tracks that the button was
 * shown. The event name depends on codeType, and other types pass an empty key to track.
 */
package login

import app.login2.ActionType

/**
 * 处理"删除密码"操作及相关事件追踪。
 * kind=0：清空密码并追踪（注册/忘记密码不同事件）
 * kind=1：仅追踪删除按钮展示（注册/忘记密码不同事件）
 */
internal class PasswordRemoveTracker(
    private val viewModel: VerifyCodeViewModel,
    private val codeType: ActionType,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> clearPassword()
            else -> trackRemoveShow()
        }
    }

    // 清空密码并追踪事件
    private fun clearPassword() {
        // Clears through updatePassword, so only pwd changes and isPwdValid keeps its previous
        // value.
        viewModel.updatePassword("")
        val trackKey =
            when (codeType) {
                ActionType.CODE_REGISTER -> "login_signup_password_remove_click"
                ActionType.CODE_FORGET_PWD -> "login_forget_pw_password_remove_click"
                else -> ""
            }
        viewModel.track(trackKey, null)
    }

    // 追踪删除按钮展示（不清空）
    private fun trackRemoveShow() {
        val trackKey =
            when (codeType) {
                ActionType.CODE_REGISTER -> "login_signup_password_remove_show"
                ActionType.CODE_FORGET_PWD -> "login_forget_pw_password_remove_show"
                else -> ""
            }
        viewModel.track(trackKey, null)
    }
}
