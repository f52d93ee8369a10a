/*
 * Serializes lists through a given element serializer, and only through JSON encoders and
 * decoders. Decoding accepts either a JSON array or a string whose content is a JSON array, while
 * encoding always writes a real array, so string-wrapped input is written back as an array.
 */
package json.serial

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray

class ListSerializer(val serializer: KSerializer<Any>) : KSerializer<List<Any>> {
    /**
     * Describes itself as a plain list of the element type, matching what serialize writes.
     */
    override val descriptor = kotlinx.serialization.builtins.ListSerializer(serializer).descriptor
    override fun deserialize(decoder: Decoder): List<Any> {
        // Non-JSON formats are rejected because both branches work on raw JsonElements.
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("This class can be loaded only by JSON")
        val stringElement = jsonDecoder.decodeJsonElement()
        // The list may also arrive as a JSON string that holds the array
        return if (stringElement is JsonPrimitive) {
            // Parses the string with the default Json instance rather than the decoder's
            // configuration; content that is not an array, such as "5", fails in jsonArray.
            Json.parseToJsonElement(stringElement.content).jsonArray.map { Json.decodeFromJsonElement(serializer, it) }
        } else {
            Json.decodeFromJsonElement(kotlinx.serialization.builtins.ListSerializer(serializer), stringElement)
        }
    }

    override fun serialize(encoder: Encoder, value: List<Any>) {
        val jsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("This class can be saved only by JSON")
        val list = ArrayList<JsonElement>()
        value.forEach {  //转换元素类型
            list.add(Json.encodeToJsonElement(serializer, it))
        }
        jsonEncoder.encodeJsonElement(JsonArray(list)) //set当前数组到JsonElement
    }
}
