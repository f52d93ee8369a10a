package collections

// Kotlin standard library collections API (kotlin.collections) under the renamed names the app's files use.

object ArrayUtils {
    /** CollectionsKt.listOf(vararg elements). */
    @JvmStatic fun listOf(elements: Array<out Any?>): List<Any?> = kotlin.collections.listOf(*elements)
}

object FirstElementFinder {
    /** CollectionsKt.firstOrNull(List). */
    @JvmStatic fun firstOrNull(list: List<*>?): Any? = list!!.firstOrNull()
}
