package login

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/**
 * After this call, isLoading is true exactly when the password is non-empty.
 */
fun CodeVerificationViewModel.handlePasswordChange(password: String) {
    uiState.value = uiState.value.copy(password = password)
    uiState.value = uiState.value.copy(isLoading = password.isNotEmpty())
}

fun CodeVerificationViewModel.handleCodeChange(code: String) {
    updateCode(code)
}

/**
 * Resets the view model when the code screen leaves composition.
 */
fun DisposableEffectScope.disposeCodeScreen(viewModel: CodeVerificationViewModel): DisposableEffectResult =
    onDispose { viewModel.reset() }
