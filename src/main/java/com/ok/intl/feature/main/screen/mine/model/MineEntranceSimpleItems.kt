/*
 * Defines one simple entrance row, a MineItem that carries an icon, title, value, action string,
 * and showArrow and showLine flags.
 */
package com.ok.intl.feature.main.screen.mine.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON missing any key still decodes.
 */
@Keep
@Serializable
@SerialName("com.ok.intl.feature.main.screen.mine.model.MineModel.MineEntranceSimpleItems")
data class MineEntranceSimpleItems(
    override val type: String = "",
    val id: String = "",
    val icon: String = "",
    val title: String = "",
    val value: String = "",
    val showArrow: Boolean = true,
    val showLine: Boolean = false,
    val action: String = ""
) : MineItem
