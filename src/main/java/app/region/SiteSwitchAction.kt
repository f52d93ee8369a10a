/*
 * Runs a site switch: it launches the analytics logger as a child job without waiting for it, then
 * passes the chosen language and location to the view model's deps and calls submit on the
 * resource provider.
 */
package app.region

import app.AppServices
import com.ok.intl.feature.city.site.data.Location
import com.dortefen.service.api.locale.LanguageInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SiteSwitchAction(
    private val viewModel: ScreenViewModel,
    private val languageInfo: LanguageInfo,
    private val location: Location
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        coroutineScope.launch(block = SwitchLanguageLogger(viewModel))
        
        viewModel.deps.handleLocaleChange(languageInfo, location)
        
        AppServices.resourceProvider.submit()
    }
}
