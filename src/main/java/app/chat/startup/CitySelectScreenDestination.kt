/*
 * Shows the city picker as a bottom sheet over a full-screen backdrop when this route is opened.
 * The params decoded for the route are passed to Koin to build the view model, and the same params
 * and view model select the sheet's body.
 */
package app.chat.startup

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.ok.intl.feature.city.CitySelectParams
import kotlinx.serialization.KSerializer
import nav.params.CommonParams
import network.BundleOptions
import network.SerializableRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Only namespace, serializer and options are handed to SerializableRoute.
 */
internal class CitySelectScreenDestination(
    namespace: String, serializer: KSerializer<CitySelectParams>, bundleKey: String, options: BundleOptions, proxy: Any? = null
) : SerializableRoute<CitySelectParams>(namespace, serializer, options) {

    /**
     * The view model and the params are the two inputs that decide which body is remembered.
     */
    @Composable
    override fun Content(pathName: String, params: CitySelectParams?, commonParams: CommonParams) {
        // The view model is built with the current params as its parameters.
        val viewModel = koinViewModel<CitySelectViewModel> { parametersOf(params) }
        // The box fills the screen and aligns its child to BottomCenter, so the column rests at
        // the bottom edge.
        Box(Modifier.fillMaxSize().background(Color(0x99000000)), contentAlignment = Alignment.BottomCenter) {
            // The sheet's body is the hub's kind 0 (the first commit's CitySelectContent(0, params, viewModel)).
            val content = remember(params, viewModel) { ComposeSwitchLambda(0, params, viewModel) }
            // The body is rebuilt only when params or the view model change, because both are the
            // keys of the remember call.
            Column(Modifier.fillMaxWidth().background(Color.White).clickable(enabled = false) {}, content = content as @Composable ColumnScope.() -> Unit)
        }
    }
}
