package app.rn.tools

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.carrier.CarrierContent
import app.carrier.CarrierDialogOptions
import app.carrier2.CarrierTestViewModel
import com.facebook.react.ReactPackage
import kotlinx.serialization.builtins.serializer
import nav.params.CommonParams
import network.SerializableRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The RN test carrier page (`rn_test_carrier`, di4 kind 26): the RN page of the bundle id its
 * params name, with the test carrier's packages (CarrierTestViewModel, di4 kind 27).
 */
class ViewModelRoute(url: String) : SerializableRoute<String>(url, String.serializer()) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun Content(pathName: String, params: String?, commonParams: CommonParams) {
        val bundleId = params ?: return
        val viewModel = koinViewModel<CarrierTestViewModel>(key = bundleId) { parametersOf(bundleId) }
        CarrierContent(
            bundleId, viewModel.cards.value as List<ReactPackage>,
            viewModel.dialogVisible as MutableState<Boolean>, viewModel.dialogOptions as MutableState<CarrierDialogOptions>
        )
    }
}
