/*
 * Immutable serializable record of five strings, each defaulting to empty, so
 * kotlinx.serialization accepts input with any key missing.
 */
package com.ok.intl.feature.main.screen.home.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PrimaryIconsItem(
    val categoryId: String = "",
    val categoryCode: String = "",
    val imageUrl: String = "",
    val categoryName: String = "",
    val action: String = "",
) {
    companion object {}
}
