package app.login.policy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.AppServices
import app.login.bridge.SocialAuthType
import app.login2.LoginRunner
import app.login2.Success
import app.login6.LoginScreenState
import auth.AuthRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The login page's own state: its config from `/auth/config` (terms and privacy links) and whether
 * the user has accepted them. [authRepository] is the social sign-in repository (di4 kind 14).
 */
class AuthViewModel(val authRepository: AuthRepository) : ViewModel() {
    val _state = MutableStateFlow(LoginScreenState(false, null, null, null, false, false, -1))
    val state: StateFlow<LoginScreenState> = _state.asStateFlow()

    /** The running config request; LoginViewModelStartEffect cancels it before starting a new one. */
    var job: Job? = null

    suspend fun fetchLoginConfig() = FetchLoginConfigLambda(this).fetch()

    /** Ticks or unticks the terms-and-privacy acceptance. */
    fun setPolicyChecked(checked: Boolean) = _state.update { it.copy(isPolicyChecked = checked) }

    /**
     * Signs in through [type]'s provider ([authRepository]): the login info completes the pending
     * login as the email login does and closes the page; a cancelled sign-in changes nothing, and a
     * refusal is kept as authError.
     */
    fun socialLogin(type: SocialAuthType) = viewModelScope.launch {
        val loginInfo = try {
            authRepository.signIn(type)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            _state.update { it.copy(authError = e) }
            return@launch
        } ?: return@launch
        _state.update { it.copy(accessToken = loginInfo.ticket, authError = null) }
        LoginRunner.loginDeferred?.complete(Success(loginInfo))
        AppServices.resourceProvider.submit()
    }
}
