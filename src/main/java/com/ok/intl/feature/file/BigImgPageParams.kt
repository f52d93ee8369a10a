/*
 * Serializable parameters stored as nullable strings, with defaults of empty strings, "9" and "0".
 */
package com.ok.intl.feature.file

import kotlinx.serialization.Serializable

@Serializable
data class BigImgPageParams(
    val imgs: String? = "",
    val selectedImgs: String? = "",
    val maxSize: String? = "9",
    val initialPage: String? = "0",
)
