/*
 * Adapts a waterfall feed entry into lazy-list item content that draws it with
 * waterFallFeedContent.
 */
package app.home.stream

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ok.intl.feature.main.screen.home.ui.HomeDynamicContentItem.WaterFallFeed

internal fun waterFallFeedItem(feed: WaterFallFeed): @Composable LazyItemScope.() -> Unit = {
    waterFallFeedContent(feed)
}
