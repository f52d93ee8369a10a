package com.ok.intl.feature.main.screen.mine.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Support entries: About, FAQ, and Feedback.
 */
@Keep
@Serializable
@SerialName("com.ok.intl.feature.main.screen.mine.model.MineModel.MineSupport")
data class MineSupport(
    val about: String = "",
    val faq: String = "",
    val feedback: String = "",
)
