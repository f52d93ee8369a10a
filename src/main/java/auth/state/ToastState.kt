/*
 * Toast request: message, duration defaulting to 0, show flag defaulting true.
 */
package auth.state

data class ToastState(
    val msg: String,
    val duration: Int = 0,
    val showToast: Boolean? = true
)
