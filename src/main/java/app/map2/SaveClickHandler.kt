/*
 * Handles the map's save click. It first records an analytics event carrying the state's type
 * ("locate" or "search"), then copies the selected place into savedPlace. It can run as a
 * coroutine body, ignoring its scope, or be called directly.
 */
package app.map2

import app.AppServices
import app.analytics.AnalyticsEvent
import kotlinx.coroutines.flow.update

internal class SaveClickHandler(private val viewModel: MapLocationViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The lowered launch's shape (app/map2/ViewModelActions kind 0): the continuation slot is unused. */
    constructor(viewModel: MapLocationViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        AppServices.settingsStore.track(
            AnalyticsEvent(
                name = "${viewModel.pageTransParams.source}_map_click",
                params = mapOf("save" to viewModel.state.value.type)
            )
        )
        // With nothing selected, only the event is sent and savedPlace keeps its earlier value.
        viewModel.stateFlow.value.selectedPlace?.let { place ->
            viewModel.state.update { it.copy(savedPlace = place) }
        }
    }
}
