/*
 * Holds one serializable banner: an image string and an action string, each empty when absent from
 * decoded input.
 */
package com.ok.intl.feature.main.screen.home.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
public data class HomeBannerItem(
    val bannerImage: String = "",
    val action: String = "",
)
