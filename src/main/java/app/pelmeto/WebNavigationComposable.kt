package app.pelmeto

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.helpers.ComposeUtils
import com.ok.intl.feature.web.navigation.CommonWebParams
import kotlinx.serialization.KSerializer
import nav.params.CommonParams
import network.SerializableRoute

/**
 * Route that renders its screen as a web view built from CommonWebParams.
 */
class WebNavigationComposable(
    path: String,
    commonParams: KSerializer<CommonWebParams>,
) : SerializableRoute<CommonWebParams>(path, commonParams) {

    @Composable
    override fun Content(
        pathName: String,
        params: CommonWebParams?,
        commonParams: CommonParams,
    ) {
        // Null params (a navigation without url and title) fail the cast.
        val webParams = params as CommonWebParams
        // The first commit's lowered page (app/ui/helpers/ComposeUtils.WebViewScreen).
        ComposeUtils.WebViewScreen(webParams, currentComposer, 0)
    }
}
