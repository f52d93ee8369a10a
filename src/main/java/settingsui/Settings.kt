package settingsui

import androidx.compose.runtime.Composable

/** The code stage's code row (chat/ChatComposables.kt's name for app/actions/VerificationCodeKt.kt's codeSection). */
@Composable
fun Settings(onSendCode: () -> Unit, onCodeChange: (String) -> Unit, state: state.ThemeHolder) =
    app.actions.codeSection(onSendCode, onCodeChange, state)
