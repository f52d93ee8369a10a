/*
 * A suspend block that ignores its scope and reports that the current location was shown, along
 * with the city name.
 */
package app.location

import app.chat.startup.CitySelectViewModel as CitySelectorViewModel
import kotlinx.coroutines.CoroutineScope

class CurrentLocationShowLambda(
    private val viewModel: CitySelectorViewModel,
    private val cityName: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.trackLocation("current_location_show", cityName)
    }

}
