package auth.state

/**
 * The send button of the code stage (VerifyCodeViewModel's [EmailRegistState.verifyCodeState]):
 * no code sent yet, counting down after a send, or ready to send again.
 */
enum class UiAction {
    SEND,
    TICK_DOWN,
    RESEND,
}
