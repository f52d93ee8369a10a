package com.ok.intl.feature.main.screen.home.data

import com.ok.intl.feature.main.screen.home.ui.HomeDynamicContentItem
import com.ok.intl.feature.main.screen.home.ui.HomeDynamicResponse
import com.ok.intl.feature.main.screen.home.ui.stream.HomeHorizonStreamItem
import quickaccess.QuickAccessItem
import searchtips.SearchTipsConverter
import theme.HomeThemeData

/**
 * Items keep the order of models; theme and slot id are not list entries but single values on the
 * response.
 */
fun HomeDynamicNetworkResponse.toHomeDynamicResponse(): HomeDynamicResponse {
    var tempList = SearchTipsConverter.convert(searchTips)
    var themeData = HomeThemeData()
    var waterFallSlotId: Int? = null
    val tempContentItems = mutableListOf<HomeDynamicContentItem>()
    models.forEach { networkItem ->
        when (networkItem) {
            is HomeDynamicNetworkContentItem.Banner -> {
                tempContentItems.add(HomeDynamicContentItem.Banner(networkItem.bannerList))
            }

            is HomeDynamicNetworkContentItem.HorizonStream -> {
                tempContentItems.add(
                    HomeDynamicContentItem.HorizonStream(
                        networkItem.title,
                        networkItem.infos.map {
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
                // HomeThemeData is used.
                themeData = HomeThemeData(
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
                // With several waterfall feeds, the last slot id wins, but items from all of them
                // are appended.
                waterFallSlotId = networkItem.slotId
                // Each feed's index restarts at zero, so the index is its position within its own
                // feed, not in the whole list.
                networkItem.infos.forEachIndexed { index, item ->
                    tempContentItems.add(
                        HomeDynamicContentItem.WaterFallFeed(
                            index = index,
                            item = item.toHomeHorizonStreamItem()
                        )
                    )
                }
            }

            // Null entries in models are dropped like unknown ones; the expression value is
            // discarded.
            null -> HomeDynamicContentItem.Unknown
        }
    }
    return HomeDynamicResponse(
        searchTips = tempList,
        theme = themeData,
        waterFallSlotId = waterFallSlotId,
        items = tempContentItems
    )
}

private fun HorizonStreamItem.toHomeHorizonStreamItem(): HomeHorizonStreamItem {
    // Only "business_pic" cards carry a picture and create date; every other card type becomes a
    // text item.
    return if (cardType == "business_pic") {
        HomeHorizonStreamItem.StandardItem(
            infoId = this.infoId,
            isFavorite = this.isFavorite,
            picUrl = this.pictureUrl.orEmpty(),
            title = this.title,
            businessName = this.company,
            price = this.price,
            location = this.location,
            action = this.action,
            categoryId = this.cateId,
            localId = this.localIds,
            source = this.source.toString(),
            createDate = this.supplement,
            postDate = this.postDate,
            logParams = this.logParams
        )
    } else if (cardType == "business_no_pic") {
        // A "business_no_pic" card builds the same text item as any unrecognized card type.
        HomeHorizonStreamItem.TextItem(
            infoId = this.infoId,
            isFavorite = this.isFavorite,
            title = this.title,
            businessName = this.company,
            price = this.price,
            location = this.location,
            action = this.action,
            categoryId = this.cateId,
            localId = this.localIds,
            source = this.source.toString(),
            postDate = this.postDate,
            logParams = this.logParams
        )
    } else {
        HomeHorizonStreamItem.TextItem(
            infoId = this.infoId,
            isFavorite = this.isFavorite,
            title = this.title,
            businessName = this.company,
            price = this.price,
            location = this.location,
            action = this.action,
            categoryId = this.cateId,
            localId = this.localIds,
            source = this.source.toString(),
            postDate = this.postDate,
            logParams = this.logParams
        )
    }
}
