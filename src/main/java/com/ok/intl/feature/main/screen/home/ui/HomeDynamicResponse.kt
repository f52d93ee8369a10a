package com.ok.intl.feature.main.screen.home.ui

import androidx.annotation.Keep
import header.HomeThemeData

/**
 * `feedSlotId` is nullable, so a response may carry no feed slot.
 */
@Keep
data class HomeDynamicResponse(
    val searchTips: List<String>,
    val headerData: HomeThemeData,
    val feedSlotId:Int?,
    val list: List<HomeDynamicContentItem>,
)
