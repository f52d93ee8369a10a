/*
 * Immutable snapshot of the login screen: continue-button and policy flags, page config, access
 * token, auth error and protocol acceptance type.
 */
package app.login6

import com.ok.intl.login.passport.model.LoginPageConfig

data class LoginScreenState(
    val continueButtonEnabled: Boolean,
    val pageConfig: LoginPageConfig?,
    val accessToken: String?,
    val authError: Throwable?,
    val isPolicyChecked: Boolean,
    val isPolicyFetchError: Boolean,
    val protocolAcceptanceType: Int
)
