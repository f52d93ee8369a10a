/*
 * Serializable sort option whose fields default to id "0" and "Best Match" when omitted.
 */
package com.ok.intl.feature.main.screen.home.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class InitSort(
    val sortId: String = "0",
    val sortTitle: String ="Best Match"
)
