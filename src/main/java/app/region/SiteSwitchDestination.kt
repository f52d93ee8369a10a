/*
 * Registers a parameterless route whose content gets a ScreenViewModel through Koin and renders
 * the site switch screen with it; the path name and both parameter arguments are ignored.
 */
package app.region

import androidx.compose.runtime.Composable
import network.BundleOptions
import network.SerializableRoute
import nav.params.CommonParams
import org.koin.androidx.compose.koinViewModel

class SiteSwitchDestination(
    namespace: String,
    options: BundleOptions
) : SerializableRoute<Any?>(
    namespace,
    null,
    options
) {
    @Composable
    override fun Content(
        pathName: String,
        params: Any?,
        commonParams: CommonParams
    ) {
        val viewModel = koinViewModel<ScreenViewModel>()
        siteSwitchScreen(viewModel)
    }
}
