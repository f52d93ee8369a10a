/*
 * Provides one shared Json instance that decodes lenient input, skips unknown keys and accepts NaN
 * and Infinity.
 */
package app.rn.bridge

import kotlinx.serialization.json.Json

object JsonConfig {
    val json = Json {
        useAlternativeNames = false
        encodeDefaults = true
        ignoreUnknownKeys = true
        isLenient = true
        allowSpecialFloatingPointValues = true
        // This lets maps with non-primitive keys be encoded, which is normally rejected.
        allowStructuredMapKeys = true
        prettyPrint = false
    }
}
