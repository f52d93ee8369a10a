package childlist

import app.AppServices
import app.chat.startup.CitySelectViewModel
import app.chat.startup.CitySelectorScreenState
import com.ok.intl.feature.city.model.CityResponse
import com.ok.intl.feature.city.repo.CityApiBean
import kotlinx.coroutines.flow.update
import ui.state.CategoriesFailed
import ui.state.LoadedState

/**
 * The answer to a `local/children` request (kind 11 of app/dispatch5/LambdaDispatcher): the
 * children become the next page of [viewModel]'s state and [parent], if any, the next parent.
 */
class ChildListCallbacks(val kind: Int, val viewModel: CitySelectViewModel, val parent: CityApiBean?) : (CityResponse) -> Unit {
    override fun invoke(response: CityResponse) {
        AppServices.logger.debug(viewModel.tag, null) { response }
        val page = runCatching { CitySelectorScreenState(response.data) }
        page.exceptionOrNull()?.let { viewModel.onLoadError(it.message ?: "Unknown error", it); return }
        viewModel.countryFlow.update {
            it.copy(
                cityScreenStates = it.cityScreenStates + page.getOrThrow(), loadState = LoadedState,
                parents = if (parent == null) it.parents else it.parents + parent
            )
        }
    }
}
