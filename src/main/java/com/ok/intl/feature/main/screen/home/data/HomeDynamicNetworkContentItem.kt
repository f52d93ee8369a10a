/*
 * Models the kinds of dynamic home content from the network as a sealed hierarchy. Decoding of the
 * base type goes through HomeDynamicNetworkItemSerializer, while each subtype has its own
 * generated serializer, where defaulted fields decode to empty values when absent.
 */
package com.ok.intl.feature.main.screen.home.data

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable(with = HomeDynamicNetworkItemSerializer::class)
sealed class HomeDynamicNetworkContentItem {
    /**
     * The JSON key "images" fills bannerList.
     */
    @Keep
    @Serializable
    data class Banner(@SerialName("images") val bannerList: List<HomeBannerItem>) : HomeDynamicNetworkContentItem()

    @Keep
    @Serializable
    data class WaterFallFeed(val infos: List<HorizonStreamItem> = emptyList(), val slotId: Int?) : HomeDynamicNetworkContentItem()

    @Keep
    @Serializable
    data class HorizonStream(val title: String = "", val infos: List<HorizonStreamItem> = emptyList()) : HomeDynamicNetworkContentItem()

    @Keep
    @Serializable
    data class ThemeData(val logoUrl: String = "", val backgroundImage: String = "", val headerTextColor: String = "", val locateIcon: String = "") : HomeDynamicNetworkContentItem()

    @Keep
    @Serializable
    data object Unknown : HomeDynamicNetworkContentItem()

    @Keep
    @Serializable
    data class PrimaryIcons(val displaySize: Int = 0, val categories: List<PrimaryIconsItem> = emptyList()) : HomeDynamicNetworkContentItem()
}
