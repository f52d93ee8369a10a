/*
 * Holds page settings decoded from snake_case JSON keys. Every field is a string, and any absent
 * key falls back to the default shown.
 */
package com.ok.intl.feature.main.screen.home.data

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Settings(
    @SerialName("status_bar_mode")
    val statusBarMode: String = "light",
    @SerialName("background_color")
    val backgroundColor: String = "",
    @SerialName("loading_type")
    val loadingType: String = "2",
    @SerialName("delay_loading")
    val delayLoading: String = "0",
)
