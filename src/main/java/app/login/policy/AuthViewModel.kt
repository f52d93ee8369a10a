package app.login.policy

import androidx.lifecycle.ViewModel
import app.login6.LoginScreenState
import auth.AuthRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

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
}
