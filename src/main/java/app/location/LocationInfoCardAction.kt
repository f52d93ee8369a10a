package app.location

import app.chat.startup.CitySelectViewModel
import com.ok.intl.feature.city.repo.CityApiBean

/** A city chip's tap (app/compose/lambda2/StreamItemContent kind 2): [city] is chosen, as a history row's tap does. */
class LocationInfoCardAction(val viewModel: CitySelectViewModel, val city: CityApiBean, val index: Int) : () -> Unit {
    override fun invoke() = viewModel.selectCity(city)
}
