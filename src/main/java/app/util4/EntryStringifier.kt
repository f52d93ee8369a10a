/*
 * Formats one map entry as key=value text, printing arrays by their contents instead of their
 * default identity string.
 */
package app.util4

object EntryStringifier : (Map.Entry<*, Any>) -> String {

    override operator fun invoke(entry: Map.Entry<*, Any>): String {
        // A key that is not a String, including a null key, fails here with an exception.
        val key = entry.key as String
        val rawValue = entry.value
        // An IntArray holding 1 and 2 becomes [1, 2]; arrays nested in Array<*> are not expanded.
        val value = when(rawValue) {
            is BooleanArray -> rawValue.contentToString()
            is CharArray -> rawValue.contentToString()
            is ByteArray -> rawValue.contentToString()
            is ShortArray -> rawValue.contentToString()
            is IntArray -> rawValue.contentToString()
            is FloatArray -> rawValue.contentToString()
            is LongArray -> rawValue.contentToString()
            is DoubleArray -> rawValue.contentToString()
            is Array<*> -> rawValue.contentToString()
            else -> rawValue.toString()
        }

        return "$key=$value"
    }
}
