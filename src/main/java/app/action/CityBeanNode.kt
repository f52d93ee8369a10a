package app.action

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.util6.CommonHelpers
import com.ok.intl.feature.city.repo.CityApiBean
import kotlinx.serialization.KSerializer
import nav.params.CommonParams
import network.BundleOptions
import network.SerializableRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.ParametersHolder

/**
 * The city switch dialog's route: offers the city in its params (the one the user was located in)
 * in place of the current one, through CommonHelpers.showCityField's confirm. The view model's
 * parameters come from CitySwitchAction, the start and the clicks from NavigateAction.
 */
class CityBeanNode(
    namespace: String,
    serializer: KSerializer<CityApiBean>,
    options: BundleOptions,
) : SerializableRoute<CityApiBean>(namespace, serializer, options) {
    @Composable
    override fun Content(pathName: String, params: CityApiBean?, commonParams: CommonParams) {
        // Keyed by the offered city: the page's store holds one view model per offered city.
        val viewModel = koinViewModel<CitySwitchViewModel>(key = "dialog/site/city:$params", parameters = remember(params) { CitySwitchAction(params ?: CityApiBean(), 0) } as () -> ParametersHolder)
        CommonHelpers.showCityField(viewModel, currentComposer, 0)
    }
}
