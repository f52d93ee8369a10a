package app.carrier

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.feature.FeatureModuleProvider
import nav.params.CommonParams
import app.reactpackage.CompositePackage
import app.rn.bridge.Navigator
import callbacks.ViewModelCallback

class CarrierViewModel(
    val bundleId: String,
    paramsProvider: Navigator?,
    commonParams: CommonParams,
    initialParams: String?
) : ViewModel() {

    val isLoading = mutableStateOf(false)
    val dialogState = mutableStateOf(CarrierDialogOptions())
    /**
     * The carrier package gets initialParams as its bundleId and a callback bound to this view
     * model, which it hands to WBRNCustomAlert.
     */
    val moduleProviders = mutableStateOf(
        listOf(
            FeatureModuleProvider(9),
            FeatureModuleProvider(8),
            CompositePackage(2),
            FeatureModuleProvider(7),
            CarrierReactPackage(commonParams, initialParams, paramsProvider, ViewModelCallback(this, 11))
        )
    )
}
