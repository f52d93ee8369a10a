@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package authrestart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.login.policy.AuthViewModel

/** Re-runs the hub ChatComposeUtils' LoginAgreement (kind 16) with the captured view model. */
class AuthViewModelRestart(val viewModel: AuthViewModel, val changed: Int, val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) =
        app.ui.ChatComposeUtils.LoginAgreement(viewModel, composer, updateChangedFlags(changed or 1))
}
