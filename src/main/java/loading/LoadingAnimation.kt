package loading

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** The pull status's loading state (app/status/StatusView): the page's spinner ([state.LoadingViews.LoadingOverlay]) in [modifier]. */
@Composable
fun LoadingAnimation(modifier: Modifier) = state.LoadingViews.LoadingOverlay(modifier, currentComposer, 0, 0)
