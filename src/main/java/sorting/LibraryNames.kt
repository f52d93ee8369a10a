package sorting

// These are the JDK's collection API under the names the app's files use.

object CollectionUtils {
    @JvmStatic fun <T> sort(list: MutableList<T>, comparator: Comparator<in T>) = java.util.Collections.sort(list, comparator)
}
