// Stand-in for React Native's ReadableMap (com.facebook.react:react-android, not served here): a JS
// object handed to native code, read by key.
package com.facebook.react.bridge

interface ReadableMap {
    /** The string under [name], null when absent or null. */
    fun getString(name: String): String?

    /** The array under [name], null when absent or null. */
    fun getArray(name: String): ReadableArray?

    fun hasKey(name: String): Boolean

    /** The number under [name] as an Int (JS numbers are doubles); an absent key throws, as RN's NoSuchKeyException does. */
    fun getInt(name: String): Int = (toHashMap()[name] as Number? ?: throw NoSuchElementException("No such key: $name")).toInt()

    fun toHashMap(): HashMap<String, Any?>
}
