/*
 * Applies any stored non-negative index, closes the dialog, then clears the model and pending
 * index and marks the picker idle.
 */
package app.mine.language

import app.AppServices

// 应用选中的语言并重置状态
class ResetSelectionAction(val viewModel: LanguageViewModel) {
  suspend fun run() {
    // A null or negative index skips the switch, but the reset below still runs.
    viewModel.pendingIndex?.takeIf { index ->
      index >= 0
    }?.let { index ->
      viewModel.selectLanguage(index)
    }

    // 关闭弹窗
    AppServices.resourceProvider.submit()

    viewModel.languageModel.value = null
    viewModel.pendingIndex = null
    viewModel.isIdle.value = true
  }
}

/** The action as the coroutine block the language picker launches (app/dispatch9/LambdaDispatcher kind 15). */
@Suppress("UNUSED_PARAMETER")
fun ResetSelectionAction(viewModel: LanguageViewModel, completion: kotlin.coroutines.Continuation<*>?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { ResetSelectionAction(viewModel).run() }
