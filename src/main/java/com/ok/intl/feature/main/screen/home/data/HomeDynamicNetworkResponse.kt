/*
 * Serializable response with a search-tips string and a list of content items that may include
 * nulls; absent fields decode as empty.
 */
package com.ok.intl.feature.main.screen.home.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
public data class HomeDynamicNetworkResponse(
    val searchTips: String = "",
    val models: List<HomeDynamicNetworkContentItem?> = emptyList()
)
