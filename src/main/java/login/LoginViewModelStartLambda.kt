/*
 * Fetches the login configuration once when this effect enters composition, replacing any earlier
 * fetch.
 */
package login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewModelScope
import app.AppServices
import app.login.policy.AuthViewModel
import kotlinx.coroutines.launch

// 取消上一次的任务后重新启动
@Composable
fun LoginViewModelStartEffect(loginViewModel: AuthViewModel) {
    // Keyed on Unit, so it does not restart on recomposition.
    LaunchedEffect(Unit) {
        AppServices.cityNavigator.debug("Login.LoginViewModel", null) { "viewModel对象" }
        // Cancelling the stored job first leaves at most one fetch from this effect running at a
        // time.
        loginViewModel.job?.cancel()
        loginViewModel.job = loginViewModel.viewModelScope.launch {
            loginViewModel.fetchLoginConfig()
        }
    }
}
