package app.analytics3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.dispatch9.LambdaDispatcher
import app.map2.MineScreenContent

/**
 * The Mine tab: the first commit's Mine body (app/map2/MineScreenContent kind 7: the list of
 * app/region/LazyListContent variant 1, the header [app.mine.net.MineHeaderItem] and the body's
 * entries drawn and clicked through app/connect/ComposeLambda kind 1, over the version line), on a
 * state that follows the repository's body. It loads through [MineViewModel.refresh] on every
 * resume of its lifecycle owner, first drawing included (app/dispatch9/LambdaDispatcher kind 6
 * registers LifecycleDispatcher kind 2 and removes it on leaving).
 */
@Composable
internal fun MineScreen(viewModel: MineViewModel) {
    val owner = LocalLifecycleOwner.current
    DisposableEffect(owner, viewModel) { LambdaDispatcher(6, owner, viewModel)(this) as DisposableEffectResult }
    val body = remember(viewModel) { mutableStateOf(viewModel.repository.bodyState.value) }
    LaunchedEffect(viewModel) { viewModel.repository.bodyState.collect { body.value = it } }
    val content = remember(viewModel, body) { MineScreenContent(body, viewModel, Modifier) }
    content(currentComposer, 0)
}
