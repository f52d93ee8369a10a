package com.ok.intl.feature.main.screen.home.data

import androidx.annotation.Keep
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * Only initLocation is required; absent fields decode to their defaults.
 */
@Serializable
@Keep
data class SearchPageParams(
    @EncodeDefault // The RN page reads it; Json leaves defaults out otherwise.
    val initRoute: String = "EntryPage",
    val hideBar: String = "1",
    val initLocation: InitLocation
)
