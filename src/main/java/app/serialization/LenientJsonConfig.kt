/*
 * Shared Json builder settings that ignore unknown keys and accept lenient, non-strict input.
 */
package app.serialization

import kotlinx.serialization.json.JsonBuilder

object LenientJsonConfig {
    val DEFAULT: JsonBuilder.() -> Unit = {
        ignoreUnknownKeys = true
        isLenient = true
    }
}
