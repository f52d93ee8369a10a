/*
 * Handles a tap on a city row, where the kind code separates taps in the browsable list from taps
 * on search suggestions.
 */
package app.location

import androidx.lifecycle.viewModelScope
import app.chat.startup.CitySelectViewModel
import com.ok.intl.feature.city.repo.CityApiBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CityClickHandler(
    private val viewModel: CitySelectViewModel,
    private val kind: Int
) : (Int, CityApiBean) -> Unit {

    override fun invoke(index: Int, city: CityApiBean) {
        when (kind) {
            0 -> {
                // A city with children is opened to show those children rather than selected, and
                // the loading runs on the main dispatcher in the view model's scope.
                if (city.childrenCount > 0) {
                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                        viewModel.loadChildren(city)
                    }
                } else {
                    viewModel.selectCity(city)
                }
                viewModel.track(event = "list_click")
            }

            else -> {
                // The suggestion's position is sent as a string, so index 2 becomes sug_order "2".
                viewModel.track(event = "search_sug_click", params = mapOf("sug_order" to index.toString()))
                viewModel.selectCity(city)
            }
        }
    }

}
