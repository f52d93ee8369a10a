package login

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/**
 * After this call, isPwdValid is true exactly when the password is non-empty.
 */
internal fun VerifyCodeViewModel.handlePasswordChange(password: String) {
    uiState.value = uiState.value.copy(pwd = password)
    uiState.value = uiState.value.copy(isPwdValid = password.isNotEmpty())
}

internal fun VerifyCodeViewModel.handleCodeChange(code: String) {
    updateCode(code)
}

/**
 * Resets the view model when the code screen leaves composition.
 */
internal fun DisposableEffectScope.disposeCodeScreen(viewModel: VerifyCodeViewModel): DisposableEffectResult =
    onDispose { viewModel.reset() }
