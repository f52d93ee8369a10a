/*
 * Sealed item type that exposes a type string and is serialized via MineItemSerializer.
 */
package com.ok.intl.feature.main.screen.mine.model

import androidx.annotation.Keep
import app.mine.MineItemSerializer
import kotlinx.serialization.Serializable

@Keep
@Serializable(with = MineItemSerializer::class)
sealed interface MineItem {
    val type: String
}
