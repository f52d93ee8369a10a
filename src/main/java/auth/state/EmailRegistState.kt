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
) {
    /** The copy under the names the countdown tick (app/map2/MapEventCollector kind 18) uses. */
    fun copy(countdown: Int, buttonState: UiAction = verifyCodeState) =
        copy(tickDownSeconds = countdown, verifyCodeState = buttonState)
}
