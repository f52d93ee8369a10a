package app.carrier

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.feature.FeatureModuleProvider
import nav.params.CommonParams
import app.reactpackage.CompositePackage
import app.rn.bridge.Navigator

class CarrierViewModel(
    val bundleId: String,
    navigator: Navigator?,
    commonParams: CommonParams,
    carrierLabel: String?
) : ViewModel() {

    val dialogVisible = mutableStateOf(false)
    val isLoading = mutableStateOf(true)
    val dialogOptions = mutableStateOf(CarrierDialogOptions())
    /**
     * The carrier package gets the page params (carrierLabel) as its bundleId and a callback bound
     * to this view model, which it hands to WBRNCustomAlert: options first, then visibility.
     */
    val moduleProviders = mutableStateOf(
        listOf(
            FeatureModuleProvider(9),
            FeatureModuleProvider(8),
            CompositePackage(2),
            FeatureModuleProvider(7),
            CarrierReactPackage(commonParams, carrierLabel, navigator) { options: CarrierDialogOptions ->
                dialogOptions.value = options
                dialogVisible.value = true
            }
        )
    )
}
