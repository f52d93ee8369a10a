package app.analytics3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.connect.ComposeLambda
import app.dispatch9.LambdaDispatcher
import app.mine.net.MineHeaderItem

/**
 * The Mine tab: the first commit's header ([MineHeaderItem]: the user's name and post count when
 * signed in, the login entry otherwise), then the body's entries drawn and clicked as the first
 * commit's Mine rows (app/connect/ComposeLambda kind 1: the trackers of app/analytics3, then the
 * entry's page; Settings opens core/settings). It loads through [MineViewModel.refresh] on every
 * resume of its lifecycle owner, first drawing included (app/dispatch9/LambdaDispatcher kind 6
 * registers LifecycleDispatcher kind 2 and removes it on leaving).
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun MineScreen(viewModel: MineViewModel) {
    val owner = LocalLifecycleOwner.current
    DisposableEffect(owner, viewModel) { LambdaDispatcher(6, owner, viewModel)(this) as DisposableEffectResult }
    val bodyState = viewModel.repository.bodyState.collectAsState()
    val entries = bodyState.value.entranceList.orEmpty()
    // The header's post card sits 0.612 of the screen width less 45 dp down, as in the first commit's Mine body.
    val shift = LocalConfiguration.current.screenWidthDp * 0.612f - 45
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        item { MineHeaderItem(viewModel, Modifier, shift, bodyState) }
        items(entries.size, null, itemContent = ComposeLambda(1, entries, viewModel.repository) as @Composable LazyItemScope.(Int) -> Unit)
    }
}
