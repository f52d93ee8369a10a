/*
 * Holds the privacy and terms strings and optional MineSupport details as one serializable value.
 */
package com.ok.intl.feature.main.screen.mine.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If a key is missing, privacy and terms decode as empty strings and support decodes as null.
 */
@Serializable
@SerialName("com.ok.intl.feature.main.screen.mine.model.MineModel.MineSettings")
@Keep
data class MineSettings(
    val privacy: String = "",
    val terms: String = "",
    val support: MineSupport? = null
)
