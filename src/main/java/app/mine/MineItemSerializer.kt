/*
 * Chooses which concrete MineItem deserializer to use by reading the JSON content. It reads the
 * "type" string of an object and looks it up in a fixed table. It falls back to MineUnknownItems
 * when the element is not an object, has no primitive "type", or names a type that is not
 * registered.
 */
package app.mine

import com.ok.intl.feature.main.screen.mine.model.MineEntranceSimpleItems
import com.ok.intl.feature.main.screen.mine.model.MineItem
import com.ok.intl.feature.main.screen.mine.model.MineUnknownItems
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

object MineItemSerializer : JsonContentPolymorphicSerializer<MineItem>(MineItem::class) {
    /**
     * Keys must equal the JSON "type" values exactly, because the lookup is a plain case-sensitive
     * map get.
     */
    private val typeSerializerMap: Map<String, KSerializer<out MineItem>> = mapOf(
        "type_entrance_simple" to MineEntranceSimpleItems.serializer(),
        "unknown" to MineUnknownItems.serializer()
    )

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<MineItem> {
        // A JsonNull "type" gives null, and a numeric one gives its text (5 becomes "5"), so both
        // miss the map.
        val type = ((element as? JsonObject)?.get("type") as? JsonPrimitive)?.contentOrNull
        val serializer = type?.let {
            typeSerializerMap[it]
        }
        // Any type not in the map, including a missing one, decodes as MineUnknownItems
        // ("unknown").
        return serializer ?: MineUnknownItems.serializer()
    }
}
