package network

import app.connect.DispatchLambda
import app.pelmeto.WebNavigationComposable
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/**
 * The web page route (core/common), built by app.connect.DispatchLambda. ItemRegistry lists it.
 */
object NetworkModule {
    @JvmField
    val module = Module(false).apply {
        single<WebNavigationComposable>(definition = DispatchLambda(1) as Definition<WebNavigationComposable>)
    }
}
