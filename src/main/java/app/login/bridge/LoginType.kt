package app.login.bridge

/** How the user signed in; kept in the saved login info. */
enum class LoginType {
    EMAIL,
    GOOGLE,
    FACEBOOK,
    APPLE,
}
