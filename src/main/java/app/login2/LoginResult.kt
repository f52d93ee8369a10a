package app.login2

/**
 * What the login stage reports through [LoginRunner.loginDeferred] when it ends with a login;
 * a cancelled login completes the deferred with a cancel reason instead.
 */
sealed class LoginResult
