// Stand-in for React Native's WritableNativeMap (com.facebook.react:react-android, not served here):
// the map native code hands to JS, kept here as a plain map that keeps key order.
package com.facebook.react.bridge

open class WritableNativeMap : WritableMap {
    private val entries = LinkedHashMap<String, Any?>()

    override fun putString(key: String, value: String?) {
        entries[key] = value
    }

    override fun putBoolean(key: String, value: Boolean) {
        entries[key] = value
    }

    override fun putInt(key: String, value: Int) {
        entries[key] = value
    }

    override fun putDouble(key: String, value: Double) {
        entries[key] = value
    }

    override fun putMap(key: String, value: ReadableMap?) {
        entries[key] = value
    }

    override fun putArray(key: String, value: ReadableArray?) {
        entries[key] = value
    }

    override fun getString(name: String): String? = entries[name] as String?

    override fun getArray(name: String): ReadableArray? = entries[name] as ReadableArray?

    override fun hasKey(name: String): Boolean = name in entries

    override fun toHashMap(): HashMap<String, Any?> = HashMap(entries)

    override fun toString(): String = entries.toString()
}
