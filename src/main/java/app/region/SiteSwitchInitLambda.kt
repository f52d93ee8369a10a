package app.region

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SiteSwitchInitLambda(
    private val viewModel: ScreenViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs in the view model's scope rather than the given scope, so the tracking outlives this
     * caller's scope.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Track the show event in the view model's scope
        viewModel.viewModelScope.launch(block = TrackSiteSwitchShowLambda(viewModel))
    }
}
