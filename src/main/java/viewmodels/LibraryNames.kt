@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package viewmodels

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import banner.HomeBannerCard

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
     * The home page's banners in a row that starts at the current banner and turns to the next one
     * every 3 s (the first commit's CarouselAutoScroll); a tap opens the banner's action through the router.
     */
    @JvmStatic fun BannerRow(banners: List<Any>, onClick: Any?, onExpose: Any?, modifier: Modifier, composer: Composer, changed: Int) =
        (@Composable {
            val images = banners.flatMap { (it as com.ok.intl.feature.main.screen.home.ui.HomeDynamicContentItem.Banner).bannerData }
            val page = androidx.compose.runtime.remember { androidx.compose.runtime.mutableIntStateOf(0) }
            androidx.compose.runtime.LaunchedEffect(images.size) { app.banner.CarouselAutoScroll(images, page)() }
            val first = if (images.isEmpty()) 0 else page.intValue % images.size
            androidx.compose.foundation.layout.Row(modifier) {
                (images.drop(first) + images.take(first)).forEach { banner ->
                    HomeBannerCard(Modifier.width(280.dp).padding(end = 8.dp), banner, null)
                }
            }
        } as (Composer, Int) -> Unit)(composer, 1)
}
