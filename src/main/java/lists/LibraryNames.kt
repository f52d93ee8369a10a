/*
 * Wraps standard-library list calls as JVM-static functions.
 */
package lists

// Kotlin standard library collection API under the names the app's files use.

object FirstElementFinder {
    /**
     * Throws NoSuchElementException on an empty list, where firstOrNull returns null.
     */
    @JvmStatic fun firstElement(list: List<*>): Any? = list.first()
    @JvmStatic fun firstOrNull(list: List<*>): Any? = list.firstOrNull()
}

object ListFactory {
    @JvmStatic fun of(elements: Array<out Any?>): List<Any?> = listOf(*elements)
}

object ListOps {
    @JvmStatic fun plus(collection: Collection<*>, elements: Iterable<*>): List<Any?> = collection + elements

    /**
     * A null prefix or postfix becomes empty, and defaults is not used. For example, [1, 2] with
     * ", " and prefix "(" gives "(1, 2".
     */
    @JvmStatic
    fun joinToString(
        values: Iterable<*>,
        separator: CharSequence,
        prefix: CharSequence?,
        postfix: CharSequence?,
        transform: ((Any?) -> CharSequence)?,
        defaults: Int,
    ): String = values.joinToString(separator, prefix ?: "", postfix ?: "", transform = transform)
}
