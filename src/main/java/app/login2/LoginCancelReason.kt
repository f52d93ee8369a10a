package app.login2

/**
 * Why a pending login ended without one: [LoginRunner.loginDeferred] is completed with it when the
 * user closes or backs out of the login screen.
 */
enum class LoginCancelReason {
    CANCELLED
}
