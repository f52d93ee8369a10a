/*
 * Pairs an image resource with an extras map held through toUnmodifiableMap. equals and hashCode
 * both combine image and extras, so values compare by content.
 */
package app.pagekey

import app.compose.util.toUnmodifiableMap
import app.image.ImageResource

class CacheValue(val image: ImageResource, extras: Map<String, String>) {

    val extras: Map<String, String>

    init {
        this.extras = extras.toUnmodifiableMap()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CacheValue && image == other.image && extras == other.extras
    }

    override fun hashCode(): Int {
        // The hash uses the same fields as equals, so equal values always hash alike.
        var result = image.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String {
        return "Value(image=$image, extras=$extras)"
    }
}
