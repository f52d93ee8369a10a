/*
 * Defines the serializable data shape for the mine screen's body, nested inside an otherwise empty
 * holder class.
 */
package com.ok.intl.feature.main.screen.mine.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

class MineModel {
    /**
     * Every property defaults to null, so kotlinx.serialization treats each as optional and leaves
     * absent keys null.
     */
    @Keep
    @Serializable
    data class MineBodyModel(
        val isLogin: Boolean? = null,
        val headerInfo: MineProfileModel? = null,
        val banner: MinePostModel? = null,
        val postCount: String? = null,
        val entranceList: List<MineItem>? = null,
        val settings: MineSettings? = null,
        val versionName: String? = null,
        val defaultBannerRes: Int? = null
    )
}
