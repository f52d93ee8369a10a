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
)
