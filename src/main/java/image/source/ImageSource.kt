/*
 * Value object pairing an i_2 model with an n_2 image loader, where equality and hashing use both
 * fields.
 */
package image.source

import j5.i_2
import T4.n_2

class ImageSource(val model: i_2, val imageLoader: n_2) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (!(other is ImageSource)) return false
        if (model != other.model) return false
        if (imageLoader != other.imageLoader) return false
        return true
    }

    override fun hashCode(): Int {
        // For example, hashes 2 and 5 give 31*2+5 = 67, so swapping the two values changes the
        // hash.
        return 31 * model.hashCode() + imageLoader.hashCode()
    }

    override fun toString(): String {
        return "Coil3ImageSource(model=$model, imageLoader=$imageLoader)"
    }
}
