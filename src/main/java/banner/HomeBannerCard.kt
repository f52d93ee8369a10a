package banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ok.intl.feature.main.screen.home.data.HomeBannerItem
import kotlinx.coroutines.launch

/**
 * A home banner (written from its caller, com/ok/intl/feature/main/screen/home/ui/BannerItemContent):
 * its image, named by its address, and a tap that opens its action through the router, or [onClick]
 * where one is given. A null banner draws nothing.
 */
@Composable
fun HomeBannerCard(modifier: Modifier, banner: HomeBannerItem?, onClick: ((HomeBannerItem) -> Unit)?) {
    if (banner == null) return
    val scope = rememberCoroutineScope()
    Box(
        modifier.fillMaxWidth().height(120.dp).background(Color(0xFFE3ECFA)).semantics { contentDescription = banner.bannerImage }
            .clickable { if (onClick != null) onClick(banner) else scope.launch { app.AppServices.router.open(banner.action) } },
    )
}
