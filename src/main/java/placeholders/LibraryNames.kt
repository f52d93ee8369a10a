package placeholders

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.ok.intl.R

/**
 * The home grid's load-state row (ok/feature/lambda/SwitchLambda kind 6): loading, no network or a
 * failed load, [offset] dp below the sections above it; a tap on a failure loads the page again.
 */
fun LoadingBannerContent(loadState: ui.state.UiState, viewModel: home.HomeViewModel, offset: kotlin.jvm.internal.Ref.FloatRef): @Composable (Any?) -> Unit = {
    val modifier = Modifier.padding(top = offset.element.dp, start = 12.dp, end = 12.dp)
    when (loadState) {
        is ui.state.LoadingState -> Text(stringResource(R.string.category_loading), modifier)
        // The retry tap is reported as no_network_click (app/home/tracking/NoNetworkClickTracker).
        is contentstate.NoNetworkState -> Text(stringResource(R.string.home_no_network), modifier.clickable {
            viewModel.launchInitialLoad(true)
            viewModel.viewModelScope.launch { with(app.home.tracking.NoNetworkClickTracker) { invoke() } }
        })
        else -> Text(stringResource(R.string.home_load_failed), modifier.clickable { viewModel.launchInitialLoad(true) })
    }
}
