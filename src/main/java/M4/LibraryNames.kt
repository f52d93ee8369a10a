package M4

// kotlinx.serialization's field name for a decoding error under the renamed name the app's files use.

object a_2 {
    /** The field at [ordinal], named by its position. */
    @JvmStatic fun w(ordinal: Int): String = "#$ordinal"
}
