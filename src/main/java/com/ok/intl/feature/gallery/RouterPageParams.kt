package com.ok.intl.feature.gallery

import kotlinx.serialization.Serializable

/**
 * Params of the `core/gallery` page: the image urls to show, in page order.
 */
@Serializable
data class RouterPageParams(
    val list: List<String>? = null,
)
