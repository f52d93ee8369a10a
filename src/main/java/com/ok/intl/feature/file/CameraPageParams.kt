/*
 * Serializable argument holder; fields absent from decoded input take these defaults.
 */
package com.ok.intl.feature.file

import kotlinx.serialization.Serializable

@Serializable
data class CameraPageParams(
    val maxSize: String? = "9",
    val source: String = "post",
)
