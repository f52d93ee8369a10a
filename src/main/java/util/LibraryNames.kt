package util

// Library API (Kotlin stdlib, Media3 common util) under the renamed names the app's files use.

typealias ParsableByteArray = androidx.media3.common.util.ParsableByteArray

object MapUtils {
    @JvmStatic fun <K, V> mapOf(pair: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(pair)
}

object Assertions {
    @JvmStatic fun checkArgument(expression: Boolean) = androidx.media3.common.util.Assertions.checkArgument(expression)
}

object DebugLog {
    @JvmStatic fun warn(tag: String, message: String) = androidx.media3.common.util.Log.w(tag, message)
}

object InflaterHelper {
    @JvmStatic fun toMillis(timeUs: Long): Long = androidx.media3.common.util.Util.usToMs(timeUs)
}

object ListUtils {
    @JvmStatic fun <T> removeWhere(list: MutableList<T>, predicate: (T) -> Boolean): Boolean = list.removeAll(predicate)
}

object CollectionUtils {
    /** kotlin.collections Iterable<T>.contains(element) */
    @JvmStatic fun <T> contains(iterable: Iterable<T>, element: T): Boolean = iterable.contains(element)
}

/** [dp] density-independent pixels in this context's pixels. */
fun android.content.Context.dpToPx(dp: Int): Float = dp * resources.displayMetrics.density
