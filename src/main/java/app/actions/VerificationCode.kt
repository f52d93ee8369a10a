// The restart hub ParamsLambda's name (kind 25) for the code stage's code row, codeSection of
// VerificationCodeKt.kt (the first commit's Java callers name its class VerificationCodeKt).

package app.actions

/** The code row: [requestCode] asks for a code, [onCodeChange] gets what is typed, drawn from [state]. */
@Suppress("UNCHECKED_CAST")
fun VerificationCode(requestCode: Function0<*>, onCodeChange: Function1<*, *>, state: auth.state.EmailRegistState, composer: androidx.compose.runtime.Composer, changed: Int) =
    (@androidx.compose.runtime.Composable { codeSection(requestCode as () -> Unit, onCodeChange as (String) -> Unit, state) } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)
