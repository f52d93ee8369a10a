/*
 * Converts the network home response into the UI-facing HomeDynamicResponse. It splits the
 * comma-separated search tips, then walks models in order, turning each recognized entry into
 * content items. Along the way it keeps the header theme and the feed slot id it has met. Stream
 * and feed entries go through the private card mapper below, which picks a card variant by
 * cardType.
 */
package com.ok.intl.feature.main.screen.home.data

import com.ok.intl.feature.main.screen.home.ui.HomeDynamicContentItem
import com.ok.intl.feature.main.screen.home.ui.HomeDynamicResponse
import com.ok.intl.feature.main.screen.home.ui.stream.HomeHorizonStreamItem
import quickaccess.QuickAccessItem
import home.HeaderData

fun HomeDynamicNetworkResponse.toHomeDynamicResponse(): HomeDynamicResponse {
    // Empty parts are dropped after trimming, so "a, ,b" gives ["a","b"] and an empty searchTips
    // gives an empty list rather than [""].
    var tempList = searchTips.split(',').map { it.trim() }.filter { it.isNotEmpty() }
    var themeData = HeaderData()
    // Stays null when models has no waterfall entry; if there are several, the last one's slotId
    // wins.
    var waterFallSlotId: Int? = null
    val tempContentItems = mutableListOf<HomeDynamicContentItem>()
    models.forEach { networkItem ->
        when (networkItem) {
            is HomeDynamicNetworkContentItem.Banner -> {
                // The network banner list is passed through as is, with no per-banner mapping.
                tempContentItems.add(HomeDynamicContentItem.Banner(networkItem.bannerList))
            }

            is HomeDynamicNetworkContentItem.HorizonStream -> {
                tempContentItems.add(
                    HomeDynamicContentItem.HorizonStream(
                        networkItem.title,
                        networkItem.infos.map {
                            // Each info is mapped to a card independently, so the stream keeps the
                            // server's order and count.
                            it.toHomeHorizonStreamItem()
                        }
                    )
                )
            }

            is HomeDynamicNetworkContentItem.PrimaryIcons -> {
                tempContentItems.add(
                    HomeDynamicContentItem.QuickAccess(
                        networkItem.categories.take(networkItem.displaySize).map {
                            QuickAccessItem(
                                categoryId = it.categoryId,
                                categoryCode = it.categoryCode,
                                itemIcon = it.imageUrl,
                                null,
                                itemName = it.categoryName,
                                jumpInfo = it.action
                            )
                        }
                    )
                )
            }

            is HomeDynamicNetworkContentItem.ThemeData -> {
                // Only the last theme item in models takes effect; with none, the default
                // HeaderData is used.
                themeData = HeaderData(
                    logoUrl = networkItem.logoUrl,
                    backgroundImage = networkItem.backgroundImage,
                    headerTextColor = networkItem.headerTextColor,
                    locateIcon = networkItem.locateIcon
                )
            }

            is HomeDynamicNetworkContentItem.Unknown -> {
                // Unknown items are skipped, not added to the content list
                HomeDynamicContentItem.Unknown
            }

            is HomeDynamicNetworkContentItem.WaterFallFeed -> {
                // Overwritten on every waterfall entry, so only the last entry's slot id reaches
                // feedSlotId.
                waterFallSlotId = networkItem.slotId
                // Each feed info becomes its own flat content item rather than one grouped item,
                // and feedIndex restarts at 0 for each waterfall entry: 3 infos yield indices 0,
                // 1, 2 appended after everything added so far.
                networkItem.infos.forEachIndexed { index, item ->
                    tempContentItems.add(
                        HomeDynamicContentItem.WaterFallFeed(
                            feedIndex = index,
                            feedItem = item.toHomeHorizonStreamItem()
                        )
                    )
                }
            }

            // Null entries in models are skipped; the expression's value is discarded like the
            // Unknown branch.
            null -> HomeDynamicContentItem.Unknown
        }
    }
    // list keeps the order of models, with waterfall entries expanded in place.
    return HomeDynamicResponse(
        searchTips = tempList,
        headerData = themeData,
        feedSlotId = waterFallSlotId,
        list = tempContentItems
    )
}

private fun HorizonStreamItem.toHomeHorizonStreamItem(): HomeHorizonStreamItem {
    // Only the exact cardType "business_pic" yields the image card; a null pictureUrl becomes an
    // empty string.
    return if (cardType == "business_pic") {
        HomeHorizonStreamItem.StandardItem(
            itemId = this.infoId,
            isFavorite = this.isFavorite,
            imageUrl = this.pictureUrl.orEmpty(),
            title = this.title,
            company = this.company,
            priceAmount = this.price,
            location = this.location,
            action = this.action,
            cateId = this.cateId,
            localIds = this.localIds,
            source = this.source.toString(),
            desc = this.supplement,
            postDate = this.postDate,
            logParams = this.logParams
        )
    } else if (cardType == "business_no_pic") {
        // The no-picture card carries neither an image nor the supplement text.
        HomeHorizonStreamItem.TextItem(
            itemId = this.infoId,
            isFavorite = this.isFavorite,
            title = this.title,
            company = this.company,
            priceAmount = this.price,
            location = this.location,
            action = this.action,
            cateId = this.cateId,
            localIds = this.localIds,
            source = this.source.toString(),
            postDate = this.postDate,
            logParams = this.logParams
        )
    } else {
        // Any other cardType, including null or an unexpected value, falls back to the same text
        // card as "business_no_pic".
        HomeHorizonStreamItem.TextItem(
            itemId = this.infoId,
            isFavorite = this.isFavorite,
            title = this.title,
            company = this.company,
            priceAmount = this.price,
            location = this.location,
            action = this.action,
            cateId = this.cateId,
            localIds = this.localIds,
            source = this.source.toString(),
            postDate = this.postDate,
            logParams = this.logParams
        )
    }
}
