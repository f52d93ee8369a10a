package com.ok.intl.feature.main.screen.mine.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defines [MineBannerItemModel] data model.
 *
 */
@Keep
@Serializable
@SerialName("com.ok.intl.feature.main.screen.mine.model.MineModel.MineBannerItemModel")
data class MineBannerItemModel(
    val imageUrl: String = "",
    val bannerId: String = "",
    val action: String = "",
)
