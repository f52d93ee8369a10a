package com.ok.intl.feature.main.screen.home.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Only initLocation is required; absent fields decode to their defaults.
 */
@Serializable
@Keep
data class SearchPageParams(
    val initRoute: String = "EntryPage",
    val hideBar: String = "1",
    val initLocation: InitLocation
)
