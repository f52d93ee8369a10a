package app.pelmeto

import androidx.compose.runtime.Composable
import app.ui.helpers.ComposeUtils
import com.ok.intl.feature.web.navigation.CommonWebParams
import kotlinx.serialization.KSerializer
import nav.params.CommonParams
import nav.params.CommonParamsHolder
import network.BundleOptions
import network.SerializableRoute

/**
 * Route that renders its screen as a web view built from CommonWebParams.
 */
class WebNavigationComposable(
    path: String,
    commonParams: KSerializer<*>,
    fullRoute: String,
    bundleOptions: BundleOptions?,
    extra: CommonParamsHolder,
    flags: Int,
) : SerializableRoute(path, commonParams, fullRoute, bundleOptions, extra, flags) {

    @Composable
    override fun Content(
        pathName: String,
        params: Any?,
        commonParams: CommonParams?,
    ) {
        // Throws ClassCastException unless params is a CommonWebParams; null fails too.
        val webParams = params as CommonWebParams
        ComposeUtils.WebViewScreen(webParams)
    }
}
