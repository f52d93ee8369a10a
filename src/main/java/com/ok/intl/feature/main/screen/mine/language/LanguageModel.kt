/*
 * Immutable data holder grouping a title, a nullable LanguageInfo list, selectDestLocal and a
 * confirm text.
 */
package com.ok.intl.feature.main.screen.mine.language

import androidx.annotation.Keep
import com.dortefen.service.api.locale.LanguageInfo

@Keep
data class LanguageModel(
    val title: String,
    val list: List<LanguageInfo>?,
    val selectDestLocal: String,
    val confirmText: String
)
