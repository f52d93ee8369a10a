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

/** The code stage's send button (SEND, TICK_DOWN, RESEND) under the name SwitchLambda kind 15 uses. */
typealias VerifyAction = auth.state.UiAction

/** The code stage's state (EmailRegistState) under the name SwitchLambda kind 15 uses. */
object VerifyState {
    /**
     * EmailRegistState's copy with the arguments SwitchLambda passes (email, password, code, password
     * validity, code validity, loading, button, countdown, toast); a set [mask] bit keeps that field
     * (bits as the state's fields: 1 email ... 64 loading, 128 button, 256 countdown, 512 toast; the
     * email validity, bit 8, is always kept).
     */
    @JvmStatic
    fun copyWith(
        state: auth.state.EmailRegistState, email: String?, pwd: String?, code: String?, pwdValid: Boolean,
        codeValid: Boolean, loading: Boolean, action: VerifyAction?, seconds: Int, toast: UiMessage?, mask: Int,
    ): auth.state.EmailRegistState = state.copy(
        email = if (mask and 1 != 0) state.email else email ?: "",
        pwd = if (mask and 2 != 0) state.pwd else pwd ?: "",
        emailCode = if (mask and 4 != 0) state.emailCode else code ?: "",
        isPwdValid = if (mask and 16 != 0) state.isPwdValid else pwdValid,
        isCodeValid = if (mask and 32 != 0) state.isCodeValid else codeValid,
        isLoading = if (mask and 64 != 0) state.isLoading else loading,
        verifyCodeState = if (mask and 128 != 0 || action == null) state.verifyCodeState else action,
        tickDownSeconds = if (mask and 256 != 0) state.tickDownSeconds else seconds,
        toastState = if (mask and 512 != 0) state.toastState else toast,
    )
}
