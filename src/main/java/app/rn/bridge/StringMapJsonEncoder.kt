/*
 * Turns a nullable string map into a JSON string, using the default Json settings rather than
 * JsonConfig.
 */
package app.rn.bridge

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class StringMapJsonEncoder(
    private val map: Map<String, String>?
) {
    suspend fun encode(): String {
        // The nullable serializer encodes a null map as null, while mapOf("a" to "b") gives
        // {"a":"b"}.
        return Json.encodeToString(
            MapSerializer(String.serializer(), String.serializer()).nullable,
            map
        )
    }
}
