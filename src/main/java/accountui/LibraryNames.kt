package accountui

import auth.state.ChangePwdState

typealias UiMessage = auth.state.ToastState

/** The change-password state under the name SwitchLambda kind 13 uses. */
object PasswordUiState {
    /**
     * ChangePwdState's copy with the arguments SwitchLambda passes (email, old-password validity,
     * new password, new-password validity, loading, toast); a set [mask] bit keeps that field.
     */
    @JvmStatic
    fun copyWith(
        state: ChangePwdState, email: String?, oldValid: Boolean, newPwd: String?, newValid: Boolean,
        loading: Boolean, toast: UiMessage?, mask: Int,
    ): ChangePwdState = state.copy(
        email = if (mask and 1 != 0) state.email else email ?: "",
        isOldPwdValid = if (mask and 2 != 0) state.isOldPwdValid else oldValid,
        newPwd = if (mask and 4 != 0) state.newPwd else newPwd ?: "",
        isNewPwdValid = if (mask and 8 != 0) state.isNewPwdValid else newValid,
        isLoading = if (mask and 16 != 0) state.isLoading else loading,
        toastState = if (mask and 32 != 0) state.toastState else toast,
    )
}
