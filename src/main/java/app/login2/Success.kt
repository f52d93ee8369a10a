package app.login2

import com.dortefen.service.api.login.LoginInfo

/**
 * Result wrapper for a successful login operation.
 *
 * @property loginInfo The resulting login information payload.
 */
data class Success(val loginInfo: LoginInfo) : LoginResult()
