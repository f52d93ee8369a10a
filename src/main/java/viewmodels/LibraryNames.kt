@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package viewmodels

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.ui.unit.dp

// Koin Android view-model library API (org.koin.androidx.viewmodel) under the renamed names the app's files use.

object ViewModelKit {
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    @JvmStatic fun <T : androidx.lifecycle.ViewModel> resolveViewModel(
        vmClass: kotlin.reflect.KClass<T>,
        viewModelStore: androidx.lifecycle.ViewModelStore,
        key: String?,
        extras: androidx.lifecycle.viewmodel.CreationExtras,
        qualifier: org.koin.core.qualifier.Qualifier?,
        scope: org.koin.core.scope.Scope,
        parameters: Function0<org.koin.core.parameter.ParametersHolder>?,
    ): T = org.koin.androidx.viewmodel.resolveViewModel(vmClass, viewModelStore, key, extras, qualifier, scope, parameters)

    /**
     * The home header's search banner: the search tips in turn (app/map/MapComposeLambda kind 1, app/banner's
     * BannerView); a tap opens the search page through the search bar's view model.
     */
    @JvmStatic fun BannerRow(banners: List<Any>, onClick: Any?, onExpose: Any?, modifier: Modifier, composer: Composer, changed: Int) =
        (@Composable {
            val searchBar = org.koin.androidx.compose.koinViewModel<app.banner.UpdateViewModel>()
            androidx.compose.foundation.layout.Box(modifier.clickable { app.banner.SearchItemHandler(searchBar, 0)(banners.firstOrNull()?.toString().orEmpty()) }.padding(12.dp)) {
                app.map.MapComposeLambda(banners, 1).invoke(null, androidx.compose.runtime.currentComposer, 0)
            }
        } as (Composer, Int) -> Unit)(composer, 1)
}
