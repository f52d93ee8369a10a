package com.ok.intl.feature.main.screen.mine.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Item whose type is not recognized.
 */
@Keep
@Serializable
@SerialName("com.ok.intl.feature.main.screen.mine.model.MineModel.MineUnknownItems")
data class MineUnknownItems(
    override val type: String = "",
) : MineItem
