/*
 * Holds the city given at construction in a read-only state flow; saveCity reads its current value
 * when saving.
 */
package app.action

import androidx.lifecycle.ViewModel
import com.ok.intl.feature.city.repo.CityApiBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CitySwitchViewModel(initialCity: CityApiBean) : ViewModel() {
    val cityState: StateFlow<CityApiBean> = MutableStateFlow(initialCity).asStateFlow()
}
