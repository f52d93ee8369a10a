/*
 * Serializable category holding an id and title, kept intact through code shrinking.
 */
package com.ok.intl.feature.main.screen.home.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class InitCategory(
    val id: String,
    val title: String
)
