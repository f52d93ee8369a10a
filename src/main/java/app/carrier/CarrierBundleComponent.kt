package app.carrier

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.map2.ScopeLauncher
import network.BundleOptions
import network.SerializableRoute
import nav.params.CommonParams
import nav.params.CommonParamsHolder
import app.screen.actions.DispatchAction0
import app.ui.ChatComposeUtils
import kotlinx.serialization.KSerializer
import org.json.JSONObject
import org.koin.androidx.compose.koinViewModel

class CarrierBundleComponent(
    description: String,
    initialParams: KSerializer<String>,
    navItemId: String,
    bundleOptions: BundleOptions,
    payloadProvider: CommonParamsHolder,
    pdSource: Int
) : SerializableRoute<String>(
    description,
    initialParams,
    navItemId,
    bundleOptions,
    payloadProvider,
    pdSource
) {

    @Composable
    override fun renderBundle(
        pathName: String,
        snapshot: Any?,
        paramsProvider: CommonParams?
    ) {
        // The snapshot must be a String or null; any other type throws ClassCastException.
        val bundleParams = snapshot as String?
        val scope = rememberCoroutineScope()
        // A string that is not JSON throws JSONException here; a missing "bundleid" gives an empty
        // id.
        val bundleId = bundleParams?.let { JSONObject(it).optString("bundleid", "") }.orEmpty()

        // Nothing is shown until the arguments name a bundle.
        if (bundleId.isNotEmpty()) {
            // Recreated only when bundleId, paramsProvider or bundleParams change.
            val parameters = remember(bundleId, paramsProvider, bundleParams) {
                DispatchAction0(bundleId, paramsProvider, bundleParams, 9)
            }
            val viewModel = koinViewModel<CarrierViewModel>(parameters = parameters)
            // Keyed on the coroutine scope, so a new scope gets a new launcher.
            val scopeAction = remember(scope) { ScopeLauncher(scope, 11) }
            ChatComposeUtils.TipsBanner(viewModel, null, scopeAction)
        }
    }
}
