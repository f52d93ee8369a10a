/*
 * Serializable response envelope wrapping a nullable list of CateItem category trees.
 */
package com.ok.intl.feature.main.screen.more

import kotlinx.serialization.Serializable

@Serializable
data class CategoryData(
    val responseCode: Int = 0,
    val responseMsg: String = "",
    val data: List<CateItem>? = null,
)
