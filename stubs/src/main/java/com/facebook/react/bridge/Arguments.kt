// Stand-in for React Native's Arguments (com.facebook.react:react-android, not served here): makes
// the maps and arrays passed between native code and JS.
package com.facebook.react.bridge

object Arguments {
    /** A new empty map for JS. */
    @JvmStatic
    fun createMap(): WritableMap = WritableNativeMap()

    /** A new empty array for JS. */
    @JvmStatic
    fun createArray(): WritableArray = WritableArray()

    /** The JS array holding [list]'s elements, as JS would pass it to a native method. */
    @JvmStatic
    fun fromList(list: List<Any?>): ReadableArray = object : ReadableArray {
        override fun size() = list.size
        override fun getString(index: Int) = list[index] as String?
        override fun toArrayList() = ArrayList(list)
        override fun toString() = list.toString()
    }
}
