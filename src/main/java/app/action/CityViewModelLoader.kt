package app.action

import kotlinx.coroutines.CoroutineScope

/** The city switch confirm's start: NavigateAction's start case (the city refresh), then the show event. */
class CityViewModelLoader(private val viewModel: CitySwitchViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        NavigateAction(viewModel, 2).invoke()
        showCitySwitch()
    }
}
