/*
 * Back and close handlers for the code screen. Each navigates with a null stage first, then logs
 * an analytics event only for the register and forget-password flows. Any other ActionType logs
 * nothing.
 */
package login

import app.login2.ActionType
import app.login2.Stage

internal fun backClickAction(onBack: (Stage?) -> Unit, viewModel: VerifyCodeViewModel, type: ActionType) {
    // Navigation runs whatever the type is, and runs before tracking.
    onBack(null)
    if (type == ActionType.CODE_REGISTER) {
        viewModel.track("login_signup_back_click", null)
    } else if (type == ActionType.CODE_FORGET_PWD) {
        viewModel.track("login_forget_pw_back_click", null)
    }
}

internal fun closeClickAction(onClose: (Stage?) -> Unit, viewModel: VerifyCodeViewModel, type: ActionType) {
    onClose(null)
    if (type == ActionType.CODE_REGISTER) {
        viewModel.track("login_signup_close_click", null)
    } else if (type == ActionType.CODE_FORGET_PWD) {
        viewModel.track("login_forget_pw_close_click", null)
    }
}
