package Bj

// Kotlin standard library collections API (kotlin.collections.CollectionsKt) under the renamed names the app's files use.

object f_2 {
    /** CollectionsKt.last(List). */
    @JvmStatic fun H0(list: List<*>): Any? = list.last()

    /** CollectionsKt.lastOrNull(List). */
    @JvmStatic fun I0(list: List<*>): Any? = list.lastOrNull()

    /** CollectionsKt.plus(Collection, element). */
    @JvmStatic fun P0(collection: Collection<*>, element: Any?): List<Any?> = collection.plus(element)

    /** CollectionsKt.toIntArray(Collection<Int>). */
    @JvmStatic fun b1(collection: Collection<Int>): IntArray = collection.toIntArray()
}

object d_2 {
    /** CollectionsKt.removeLast(MutableList). */
    @JvmStatic fun p0(list: MutableList<*>): Any? = list.removeLast()
}
