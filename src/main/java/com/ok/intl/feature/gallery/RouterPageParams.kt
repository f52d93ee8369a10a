package com.ok.intl.feature.gallery

import json.serial.ListSerializer
import kotlinx.serialization.Serializable

/**
 * Params of the `core/gallery` page: the image urls to show, in page order, as a JSON array or as a
 * string holding one (the chat's GalleryLoadCoroutine sends them so, through the router's string map):
 * the first commit's json.serial.ListSerializer reads both.
 */
@Serializable
data class RouterPageParams(
    @Serializable(with = ListSerializer::class) val list: List<String>? = null,
)
