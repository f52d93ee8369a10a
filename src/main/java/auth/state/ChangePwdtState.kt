package auth.state

/**
 * 修改密码状态
 */
data class ChangePwdState(
    val email: String, val oldPwd: String, val isOldPwdValid: Boolean, val newPwd: String,
    val isNewPwdValid: Boolean, val isLoading: Boolean,
    val toastState: ToastState?
)
