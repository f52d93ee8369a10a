package app.login

// The email login stage's view model under the name the hub's kind 16 imports.

typealias LoginViewModel = login.LoginViewModel

/** The login service under the name hub app/dispatch5/MultiLambda kind 14 imports. */
typealias LoginManager = WBLoginManager
