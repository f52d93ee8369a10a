package network

import app.chat.dialog.RegionRepository
import app.connect.DispatchLambda
import app.pelmeto.WebNavigationComposable
import app.web.WebPageState
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/**
 * The web page route (core/common) and the country dialog's repository (DefinitionFactory kind 3
 * asks for it), built by app.connect.DispatchLambda; the web page's view model (kind 2), which the
 * page's WebContent (app/ui/helpers ComposeUtils) takes from Koin. ItemRegistry lists it.
 */
object NetworkModule {
    @JvmField
    val module = Module(false).apply {
        single<WebNavigationComposable>(definition = DispatchLambda(1) as Definition<WebNavigationComposable>)
        single<RegionRepository>(definition = DispatchLambda(0) as Definition<RegionRepository>)
        factory<WebPageState>(definition = DispatchLambda(2) as Definition<WebPageState>)
    }
}
