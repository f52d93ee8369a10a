/*
 * Serializable model holding a background image string, an optional image resource id and an
 * optional banner list, with defaults for every field.
 */
package com.ok.intl.feature.main.screen.mine.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ok.intl.feature.main.screen.mine.model.MineModel.MinePostModel")
@Keep
data class MinePostModel(
        val bgImage: String = "",
        /**
         * 用于展示使用的图片资源
         */
        val bgImageRes: Int? = null,
        val list: List<MineBannerItemModel>? = null,
) {
}
