package login

import androidx.lifecycle.ViewModel

/**
 * A login stage's view model that di4 kind 9 builds with no arguments (app/di4/DefinitionFactory.kt);
 * the stage screens in the build read [EmailVerificationViewModel], [PasswordViewModel] and
 * [app.login2.LoginViewModel] instead, so nothing reads it yet.
 */
class LoginViewModel : ViewModel()
