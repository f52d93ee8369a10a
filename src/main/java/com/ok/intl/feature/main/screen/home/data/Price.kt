/*
 * Two required integer bounds, nested under ListPageParams.price when serialized.
 */
package com.ok.intl.feature.main.screen.home.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Price(
    val height: Int,
    val low: Int
)
