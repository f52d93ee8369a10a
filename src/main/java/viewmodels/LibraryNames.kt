@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package viewmodels

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items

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

    /** The home page's banners in a row. */
    @JvmStatic fun BannerRow(banners: List<Any>, onClick: Any?, onExpose: Any?, modifier: Modifier, composer: Composer, changed: Int) =
        (@Composable {
            LazyRow(modifier) { items(banners) { androidx.compose.material3.Text(it.toString()) } }
        } as (Composer, Int) -> Unit)(composer, 1)
}
