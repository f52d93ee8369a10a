/*
 * Serializable argument holder with size limits kept as strings; absent fields decode to their
 * defaults.
 */
package com.ok.intl.feature.file

import kotlinx.serialization.Serializable

@Serializable
data class RouterPageParams(
    val selectedImgs: String? = "",
    val maxSize: String = "9",
    val minSize: String? = "0",
    val loadVideo: Boolean = false,
)
