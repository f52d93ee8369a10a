package app.state

import androidx.compose.foundation.layout.fillMaxSize

// The load states under the names bundle/CreateInstanceCoroutine.kt uses.

typealias UiStateError = ui.state.CategoriesFailed
typealias UiStateSuccess = ui.state.UiStateSuccess

/** The state slot AppUtil.sharedState keeps (the first commit's app/ui3/StateHolder, left out with T0.v_2). */
class StateHolder

/** A screen's load state, as privacy/ComposeSlotLambda's state box reads it. */
typealias LoadState = ui.state.UiState

/** A box drawing a screen's load state. */
object StateContainer {
    /**
     * While [state] is loading, a progress mark; when it failed (CategoriesFailed, ErrorState), its
     * message (if any) over a Retry button running [onRetry]; otherwise [content] (a composable
     * lambda). The seven slots between are the caller's custom state views (null: these defaults).
     */
    @JvmStatic
    fun StateBox(
        state: LoadState, onRetry: kotlin.jvm.functions.Function0<*>, loading: Any?, error: Any?, empty: Any?, modifier: Any?, alignment: Any?,
        errorText: Any?, retryText: Any?, content: Any, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = (@androidx.compose.runtime.Composable {
        androidx.compose.foundation.layout.Box(androidx.compose.ui.Modifier.fillMaxSize(), contentAlignment = androidx.compose.ui.Alignment.Center) {
            when (state) {
                is ui.state.LoadingState -> androidx.compose.material3.CircularProgressIndicator()
                is ui.state.CategoriesFailed, is ui.state.ErrorState -> androidx.compose.foundation.layout.Column(horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally) {
                    (state as? ui.state.CategoriesFailed)?.message?.let { androidx.compose.material3.Text(it) }
                    androidx.compose.material3.TextButton({ onRetry() }) { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.ok.intl.R.string.core_network_error)) }
                }
                else -> (content as (androidx.compose.runtime.Composer, Int) -> Unit)(androidx.compose.runtime.currentComposer, 0)
            }
        }
    } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)
}
