// Stand-in for React Native's MapBuilder (com.facebook.react:react-android, not served here): small
// maps for the constants a view manager exports to JS.
package com.facebook.react.common

object MapBuilder {
    /** A new map holding [k1] to [v1]. */
    @JvmStatic
    fun <K, V> of(k1: K, v1: V): HashMap<K, V> = hashMapOf(k1 to v1)

    /** A builder of a map, entry by entry. */
    @JvmStatic
    fun <K, V> builder(): Builder<K, V> = Builder()

    class Builder<K, V> {
        private val map = HashMap<K, V>()
        fun put(k: K, v: V): Builder<K, V> = apply { map[k] = v }
        fun build(): Map<K, V> = map
    }
}
