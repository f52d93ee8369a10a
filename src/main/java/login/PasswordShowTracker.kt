/*
 * Tracks that a settings password field was shown. CODE_CHANGE logs the old-password event,
 * CODE_ADD the new-password event, and other types log nothing.
 */
package login

import app.login2.ActionType

internal class PasswordShowTracker(
    private val codeType: ActionType,
    private val owner: LoginViewModel,
) {
    internal fun run() {
        when (codeType) {
            ActionType.CODE_CHANGE -> owner.trackEvent("settings_pw_old_show", null)
            ActionType.CODE_ADD -> owner.trackEvent("settings_pw_new_show", null)
            else -> {}
        }
    }
}
