/*
 * Decodes each home module JSON object into its HomeDynamicNetworkContentItem subtype by reading
 * the object's content before decoding. Each module is matched against a fixed set of type names.
 */
package com.ok.intl.feature.main.screen.home.data

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object HomeDynamicNetworkItemSerializer :
    JsonContentPolymorphicSerializer<HomeDynamicNetworkContentItem>(
        HomeDynamicNetworkContentItem::class
    ) {
    // Picks the item serializer from the "type" field; unrecognized types map to Unknown
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<HomeDynamicNetworkContentItem> {
        // A missing "type" key or a JSON null yields null and so Unknown; a non-object element, or
        // a "type" that is an object or array, throws instead.
        return when (element.jsonObject["type"]?.jsonPrimitive?.contentOrNull) {
            "waterfall_feed" -> HomeDynamicNetworkContentItem.WaterFallFeed.serializer()
            "recommended_stream" -> HomeDynamicNetworkContentItem.HorizonStream.serializer()
            "banner" -> HomeDynamicNetworkContentItem.Banner.serializer()
            "theme" -> HomeDynamicNetworkContentItem.ThemeData.serializer()
            "primary_icons" -> HomeDynamicNetworkContentItem.PrimaryIcons.serializer()
            else -> HomeDynamicNetworkContentItem.Unknown.serializer()
        }
    }
}
