package R

// kotlin.comparisons API under the renamed name the app's files use.

object a_2 {
    /** compareBy(selector) */
    @JvmStatic operator fun invoke(selector: Function1<Any?, Comparable<*>?>, kind: Int): Comparator<Any?> = compareBy(selector)
}
