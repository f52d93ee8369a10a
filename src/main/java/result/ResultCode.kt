package result

// The login code stage's type (register, forgot password, ...) under the name chat/ChatComposables.kt uses.
typealias ResultCode = app.login2.ActionType
