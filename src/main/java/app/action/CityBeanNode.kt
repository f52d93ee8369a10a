package app.action

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.AppServices
import app.R
import com.ok.intl.feature.city.repo.CityApiBean
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import nav.params.CommonParams
import network.BundleOptions
import network.SerializableRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.ParametersHolder

/**
 * The city switch dialog: offers the city in its params (the one the user was located in) in
 * place of the current one. Switching saves it through the city service; staying keeps the
 * current city. Either closes the dialog. The view model's parameters come from CitySwitchAction,
 * the clicks and the start from NavigateAction.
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
        val city by viewModel.cityState.collectAsState()
        val scope = rememberCoroutineScope()
        LaunchedEffect(viewModel) {
            NavigateAction(viewModel, 2).invoke()
            showCitySwitch()
        }
        Box(Modifier.fillMaxSize().background(Color(0x99000000)).padding(30.dp), contentAlignment = Alignment.Center) {
            Column(Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(20.dp)).padding(20.dp)) {
                Text(stringResource(R.string.city_switch_title), fontSize = 22.sp)
                Text(stringResource(R.string.city_switch_message, city.name ?: ""), Modifier.padding(vertical = 12.dp), fontSize = 16.sp)
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = {
                        NavigateAction(viewModel, 0).invoke()
                        scope.launch { AppServices.router.submit() }
                    }) { Text(stringResource(R.string.city_switch_stay)) }
                    TextButton(onClick = {
                        NavigateAction(viewModel, 1).invoke()
                        scope.launch { AppServices.router.submit() }
                    }) { Text(stringResource(R.string.city_switch_confirm, city.name ?: "")) }
                }
            }
        }
    }
}
