package app.login2

/**
 * The stages of the login screen. [key] is the name a stage goes by outside the screen: in
 * StageParams.currentStage, and as the code type sent with a verification-code request.
 */
enum class ActionType(val key: String) {
    LOGIN("login"),
    EMAIL_LOGIN("email_login"),
    CODE_REGISTER("register"),
    CODE_FORGET_PWD("forget_pwd"),
    CODE_CHANGE("change"),
    CODE_ADD("add"),
}
