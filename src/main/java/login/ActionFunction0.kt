/*
 * Builds the click lambdas for the code screen. One forwards straight to verifyCode. The other
 * guards sending with the isSendingCode flag.
 */
package login

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.login2.ActionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun verifyCodeAction(viewModel: CodeVerificationViewModel, context: Context, codeType: ActionType): () -> Unit = {
    viewModel.verifyCode(context, codeType)
}

fun sendCodeAction(viewModel: CodeVerificationViewModel, codeType: ActionType, context: Context): () -> Unit = {
    val uiState = viewModel.uiState
    // 发送中时忽略重复点击
    if (!uiState.value.isSendingCode) {
        // The flag is set synchronously, before the coroutine starts, so a second tap that arrives
        // right away already sees it set and is ignored.
        uiState.value = uiState.value.copy(isSendingCode = true)
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.sendVerificationCode(context, codeType)
        }
    }
}
