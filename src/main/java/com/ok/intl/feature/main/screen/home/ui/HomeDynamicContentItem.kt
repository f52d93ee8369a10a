/*
 * Defines the kinds of entries the home content list can hold as a sealed hierarchy, so a when
 * over them can be exhaustive without an else branch. @Keep tells code shrinking to leave these
 * classes and their names in place.
 */
package com.ok.intl.feature.main.screen.home.ui

import androidx.annotation.Keep
import com.ok.intl.feature.main.screen.home.data.HomeBannerItem
import com.ok.intl.feature.main.screen.home.ui.stream.HomeHorizonStreamItem
import quickaccess.QuickAccessItem

@Keep
sealed class HomeDynamicContentItem {

    @Keep
    data class QuickAccess(
        val items: List<QuickAccessItem>,
    ) : HomeDynamicContentItem()

    @Keep
    data class Banner(
        val bannerData: List<HomeBannerItem>,
    ) : HomeDynamicContentItem()

    @Keep
    data class HorizonStream(
        val title: String,
        val items: List<HomeHorizonStreamItem>,
    ) : HomeDynamicContentItem()

    /**
     * Unlike the other kinds, each feed entry carries a single item with its own index rather than
     * a list.
     */
    @Keep
    data class WaterFallFeed(
        val feedIndex: Int,
        val feedItem: HomeHorizonStreamItem
    ) : HomeDynamicContentItem()

    /**
     * Carries no data, so every Unknown entry compares equal to every other.
     */
    @Keep
    data object Unknown : HomeDynamicContentItem()
}
