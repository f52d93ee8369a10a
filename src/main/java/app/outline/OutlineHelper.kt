package app.outline

/** String and enum helpers app/format/HashHelper's checkParamNotNull and layoutAnimationTypeName call. */
object OutlineHelper {
    /** A builder holding the five parts in order. */
    fun concatBuilder(a: String, b: String, c: String, d: String, e: String): StringBuilder =
        StringBuilder().append(a).append(b).append(c).append(d).append(e)

    /** The 0-based ordinal of a 1-based enum constant number (1 CREATE, 2 UPDATE, 3 DELETE); 0 (null) gives -1. */
    fun ordinalOf(type: Int): Int = type - 1
}
