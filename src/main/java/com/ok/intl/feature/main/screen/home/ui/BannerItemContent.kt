/*
 * Wraps a banner content item in a composable lambda that draws a home banner card with horizontal
 * and bottom padding.
 */
package com.ok.intl.feature.main.screen.home.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import banner.HomeBannerCard

/**
 * Only the first entry of bannerData reaches the card; an empty list passes null, and the lambda
 * ignores its own argument.
 */
fun BannerItemContent(banner: HomeDynamicContentItem.Banner): @Composable (Any?) -> Unit = {
    HomeBannerCard(
        Modifier.padding(start = 12.dp, end = 12.dp, bottom = 6.dp),
        banner.bannerData.firstOrNull(),
        null,
    )
}
