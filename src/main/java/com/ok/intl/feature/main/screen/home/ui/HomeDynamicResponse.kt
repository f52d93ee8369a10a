/*
 * Holds one home load: search tips, header data, a nullable feed slot id and the ordered content
 * entries.
 */
package com.ok.intl.feature.main.screen.home.ui

import androidx.annotation.Keep
import home.HeaderData

@Keep
data class HomeDynamicResponse(
    val searchTips: List<String>,
    val headerData: HeaderData,
    val feedSlotId:Int?,
    val list: List<HomeDynamicContentItem>,
)
