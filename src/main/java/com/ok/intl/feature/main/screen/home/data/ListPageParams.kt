/*
 * Describes a list page request as a serializable value whose fields all have defaults, so callers
 * set only what they need.
 */
package com.ok.intl.feature.main.screen.home.data

import androidx.annotation.Keep
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * Unset fields such as keywords or price are omitted from Json output.
 */
@Keep
@Serializable
data class ListPageParams(
    @EncodeDefault // The RN page reads it; Json leaves defaults out otherwise.
    val initRoute:String = "ResultListPage",
    val hideBar:String = "1",
    val initSort: InitSort = InitSort(),
    val initCategory:InitCategory? = null,
    val keywords:String = "",
    val price: Price? = null,
    val initLocation:InitLocation? = null
)
