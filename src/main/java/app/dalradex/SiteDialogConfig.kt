package app.dalradex

import androidx.compose.runtime.Composable
import nav.params.CommonParams
import network.BundleOptions
import network.SerializableRoute
import org.koin.androidx.compose.koinViewModel

/**
 * The site dialog (`dialog/core/site`, opened with `?params=start` by ShowSiteDialogAction): the
 * country list of [showSiteSelectorScreen] over its CityViewModel.
 */
class SiteDialogConfig(
    namespace: String,
    options: BundleOptions,
    proxy: Any? = null
) : SerializableRoute<Any?>(namespace, null, options) {
    @Composable
    override fun Content(pathName: String, params: Any?, commonParams: CommonParams) {
        showSiteSelectorScreen(koinViewModel<CityViewModel>())
    }
}
