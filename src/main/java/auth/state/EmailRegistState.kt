package auth.state

/**
 * 邮箱注册状态
 */
data class EmailRegistState(
    val email: String,
    val pwd: String,
    val emailCode: String,
    val isEmailValid: Boolean,
    val isPwdValid: Boolean,
    val isCodeValid: Boolean,
    val isLoading: Boolean,
    val verifyCodeState: UiAction,
    val tickDownSeconds: Int,
    val toastState: ToastState?
)
