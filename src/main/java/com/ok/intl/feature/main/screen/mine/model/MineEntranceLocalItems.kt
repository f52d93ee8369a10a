package com.ok.intl.feature.main.screen.mine.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 本地的项目
 * */
@Serializable
@SerialName("com.ok.intl.feature.main.screen.mine.model.MineModel.MineEntranceLocalItems")
@Keep
data class MineEntranceLocalItems(
    override val type: String,
    val id: String,
    val iconRes: Int,
    val titleRes: Int,
    val value: String? = null,
    val rightIcon: String? = null,
    val rightIconRes: Int? = null,
    val showArrow: Boolean = true,
    val showLine: Boolean = false,
) : MineItem {

}
