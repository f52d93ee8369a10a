package app.utils
// Kotlin standard library API under the names the app's files use.

object MapUtils {
    /** `mapOf(pair)` */
    @JvmStatic
    fun <K, V> singleMap(pair: Pair<K, V>): Map<K, V> = mapOf(pair)
}
