/*
 * A cache key made of a string and an extras map held through toUnmodifiableMap. Equality and hash
 * code use both, so the same string with different extras gives distinct keys.
 */
package app.pagekey

import app.collections.EmptyContext
import app.compose.util.toUnmodifiableMap

class CacheKey(val key: String, extras: Map<String, String> = EmptyContext) {

    val extras: Map<String, String>

    init {
        this.extras = extras.toUnmodifiableMap()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Map equality ignores entry order, so the same pairs in any order compare equal.
        return other is CacheKey && key == other.key && extras == other.extras
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String {
        return "Key(key=$key, extras=$extras)"
    }
}
