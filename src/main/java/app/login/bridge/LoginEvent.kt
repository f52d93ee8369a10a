package app.login.bridge

/** Events the login service dispatches. */
enum class LoginEvent {
    LOGIN_STATE_CHANGE,
    LOGIN_USER_TINFO_STATE_CHANGE,
}
