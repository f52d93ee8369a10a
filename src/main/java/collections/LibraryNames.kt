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

/** Guava's ImmutableList and its builder (V_2.y: ImmutableList.builder()) under the renamed names the app's files use. */
typealias z0_2<E> = com.google.common.collect.ImmutableList<E>
typealias P_2<E> = com.google.common.collect.ImmutableList.Builder<E>
object V_2 {
    @JvmStatic fun <E> y(): P_2<E> = com.google.common.collect.ImmutableList.builder()
}
