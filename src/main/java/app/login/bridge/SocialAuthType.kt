package app.login.bridge

/** The social sign-in a login goes through; sent as authType to the social-login endpoint. */
enum class SocialAuthType {
    GOOGLE,
    FACEBOOK,
    APPLE,
}
