/*
 * Immutable email-login form state: the typed email and password, their validity flags, a password
 * error flag, a loading flag and an optional toast.
 */
package auth.state

/**
 * 邮箱登录状态
 */
internal data class EmailLoginState(
    val email: String,
    val pwd: String,
    val isEmailValid: Boolean,
    val isPwdValid: Boolean,
    val pwdError: Boolean,
    val isLoading: Boolean,
    val toastState: ToastState?
) {
    /**
     * In copyOf, a set mask bit keeps the existing field and a clear bit takes the argument, so
     * email or pwd must be non-null when bit 0 or 1 is clear, or !! throws. isLoading has no
     * argument, so a clear bit 32 forces it false. For example, mask 126 replaces only email.
     */
    companion object {
        /** copy() with a mask of the parameters left as they are (bit 0 email ... bit 6 toastState). */
        @JvmStatic fun copyOf(s: EmailLoginState, email: String?, pwd: String?, emailValid: Boolean, pwdValid: Boolean, pwdError: Boolean, toast: ToastState?, mask: Int) =
            s.copy(if (mask and 1 != 0) s.email else email!!, if (mask and 2 != 0) s.pwd else pwd!!, if (mask and 4 != 0) s.isEmailValid else emailValid,
                if (mask and 8 != 0) s.isPwdValid else pwdValid, if (mask and 16 != 0) s.pwdError else pwdError, if (mask and 32 != 0) s.isLoading else false,
                if (mask and 64 != 0) s.toastState else toast)
    }
}
