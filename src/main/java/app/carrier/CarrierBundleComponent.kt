package app.carrier

import androidx.compose.runtime.Composable
import network.SerializableRoute
import nav.params.CommonParams
import kotlinx.serialization.json.JsonObject
import org.json.JSONObject
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/** The RN page route (`core/RN?params={"bundleid":..,"params":{..}}`, di4 kind 15). */
class CarrierBundleComponent(url: String) : SerializableRoute<JsonObject>(url, JsonObject.serializer()) {

    @Composable
    override fun Content(
        pathName: String,
        params: JsonObject?,
        commonParams: CommonParams
    ) {
        val bundleParams = params?.toString()
        // A missing "bundleid" gives an empty id.
        val bundleId = bundleParams?.let { JSONObject(it).optString("bundleid", "") }.orEmpty()

        // Nothing is shown until the arguments name a bundle.
        if (bundleId.isNotEmpty()) {
            // Recreated only when the page params change.
            val viewModel = koinViewModel<CarrierViewModel>(key = bundleParams) {
                parametersOf(bundleId, commonParams, bundleParams)
            }
            CarrierContent(bundleId, viewModel.moduleProviders.value, viewModel.dialogVisible, viewModel.dialogOptions)
        }
    }
}
