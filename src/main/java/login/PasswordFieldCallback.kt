/*
 * Routes a password-form callback by kind. kind 0 stores the new password and kind 1 the old one.
 * Any other kind treats the value as a visibility flag and tracks it. The value must match the
 * cast for its kind.
 */
package login

import app.login3.LoginInfoParser.buildParamMap

internal class PasswordFieldCallback(
    private val owner: LoginViewModel,
    private val kind: Int,
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> owner.setNewPassword(value as String)
            1 -> owner.setOldPassword(value as String)
            else -> {
                val isVisible = value as Boolean
                val params = buildParamMap("visible_button_status", isVisible)
                owner.trackEvent("settings_pw_edit_old_show_click", params)
            }
        }
    }
}
