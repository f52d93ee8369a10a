package com.ok.intl.feature.gallery

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

/**
 * Params of the `core/gallery` page: the image urls to show, in page order.
 */
@Serializable
data class RouterPageParams(
    @Serializable(with = UrlList::class) val list: List<String>? = null,
)

/** The urls as a JSON array, or as a string holding one (the chat's GalleryLoadCoroutine sends them so, through the router's string map). */
private object UrlList : JsonTransformingSerializer<List<String>>(ListSerializer(String.serializer())) {
    override fun transformDeserialize(element: JsonElement) =
        if (element is JsonPrimitive && element.isString) Json.parseToJsonElement(element.content) else element
}
